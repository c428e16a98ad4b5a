// Stand-in for the simulation runtime: what a simulation asks of its view.
package org.colos.ejs.library;

import org.colos.ejs.library.control.ControlElement;

public interface View {

  void reset ();

  void update ();

  /** Copies one variable of the view into the model */
  void read (String variable);

  ControlElement getElement (String name);

}
