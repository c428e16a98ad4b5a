// Stand-in for the simulation runtime: video capture is not rebuilt here.
package org.colos.ejs.library.utils;

public class VideoUtilClass { }
