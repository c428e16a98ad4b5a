// Stand-in for the simulation runtime: the applet host, which does not exist here.
package org.colos.ejs.library;

public class LauncherApplet {

  public void captureWindow (Model model, String window) { }

}
