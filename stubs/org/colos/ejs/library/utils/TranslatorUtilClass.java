// Stand-in for the simulation runtime: translations are not rebuilt here.
package org.colos.ejs.library.utils;

import org.colos.ejs.library.Simulation;

public class TranslatorUtilClass {

  public TranslatorUtilClass (Simulation simulation) { }

}
