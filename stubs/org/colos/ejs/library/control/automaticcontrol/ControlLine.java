// Stand-in for the simulation runtime: a line element through the points of two arrays.
package org.colos.ejs.library.control.automaticcontrol;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractivePoligon;

public class ControlLine extends ControlElement {

  private final InteractivePoligon line = new InteractivePoligon();

  public Object getObject () { return line; }

  protected void set (String property, Object value) {
    switch (property) {
      case "x": line.xs = (double[]) value; break;
      case "y": line.ys = (double[]) value; break;
      case "maxpoints": line.maxPoints = (int) toDouble(value); break;
      default: super.set(property, value);
    }
  }

}
