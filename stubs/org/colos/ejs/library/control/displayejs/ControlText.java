// Stand-in for the simulation runtime: a text element.
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveText;

public class ControlText extends ControlElement {

  private final InteractiveText text = new InteractiveText();

  public Object getObject () { return text; }

  protected void set (String property, Object value) {
    if (property.equals("text")) text.text = (String) value;
    else super.set(property, value);
  }

}
