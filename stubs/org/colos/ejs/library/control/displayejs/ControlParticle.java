// Stand-in for the simulation runtime: a particle element.
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveParticle;

public class ControlParticle extends ControlElement {

  private final InteractiveParticle particle = new InteractiveParticle();

  public Object getObject () { return particle; }

}
