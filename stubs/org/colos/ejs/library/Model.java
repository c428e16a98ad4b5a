// Stand-in for the simulation runtime: the base of a simulation's model.
package org.colos.ejs.library;

public abstract class Model {

  /** Sets the model's variables to their start */
  public abstract void reset ();

  /** Advances the model one step */
  public abstract void step ();

  /** Computes what depends on the model's variables */
  public abstract void update ();

  /** There is no applet host here */
  public boolean _isApplet () { return false; }

  public LauncherApplet _getApplet () { return null; }

  /** Runs when the main window closes, before the program ends */
  public void _onExit () { }

}
