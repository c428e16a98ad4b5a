// Stand-in for the simulation runtime: a panel that holds other elements.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;

public class ControlPanel extends ControlElement {

  private final javax.swing.JPanel panel = new javax.swing.JPanel();

  public Object getObject () { return panel; }

}
