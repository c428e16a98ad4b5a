// Stand-in for the simulation runtime: a trace element, which takes a point at every update.
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveTrace;

public class ControlTrace extends ControlElement {

  private final InteractiveTrace trace = new InteractiveTrace();

  public Object getObject () { return trace; }

  public void update () {
    super.update();
    trace.addPoint();
  }

  public void reset () { trace.points.clear(); }

  protected void set (String property, Object value) {
    switch (property) {
      case "maxpoints": trace.maxPoints = (int) toDouble(value); break;
      case "norepeat": trace.noRepeat = (Boolean) value; break;
      case "connected": trace.connected = (Boolean) value; break;
      default: super.set(property, value);
    }
  }

}
