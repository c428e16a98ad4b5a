// Stand-in for the simulation runtime: a rectangle, filled with its colour and edged with the second.
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class InteractiveParticle extends InteractiveElement {

  public void draw (DrawingPanel2D panel, Graphics2D g) { paint(g, bounds(panel)); }

}
