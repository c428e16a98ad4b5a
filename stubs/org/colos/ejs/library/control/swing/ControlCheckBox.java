// Stand-in for the simulation runtime: a check box for a boolean variable.
package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBox;

import org.colos.ejs.library.control.ControlElement;

public class ControlCheckBox extends ControlElement {

  private final JCheckBox box = new JCheckBox();

  public ControlCheckBox () {
    box.addActionListener(e -> {
      write("variable", box.isSelected());
      act("action");
    });
  }

  public Object getObject () { return box; }

  protected void set (String property, Object value) {
    if (property.equals("variable")) box.setSelected((Boolean) value);
    else super.set(property, value);
  }

}
