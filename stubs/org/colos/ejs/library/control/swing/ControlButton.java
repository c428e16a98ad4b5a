// Stand-in for the simulation runtime: a button that runs its action.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;

public class ControlButton extends ControlElement {

  private final javax.swing.JButton button = new javax.swing.JButton();

  public ControlButton () {
    button.setMargin(new java.awt.Insets(2, 2, 2, 2)); // the texts fit the narrow panels
    button.addActionListener(e -> act("action"));
  }

  public Object getObject () { return button; }

}
