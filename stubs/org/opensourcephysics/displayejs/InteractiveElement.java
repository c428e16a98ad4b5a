// Stand-in for the simulation runtime: the base of the elements that a DrawingPanel2D draws.
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Rectangle2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

public abstract class InteractiveElement {

  public double x, y, sizeX, sizeY;
  public boolean visible = true, enabled = true;
  /** null: not filled or not edged */
  public Color color = Color.black, secondaryColor = Color.black;
  /** Where (x,y) is on the element: its centre, or the middle of its bottom edge for SOUTH */
  public String position = "CENTERED";

  public abstract void draw (DrawingPanel2D panel, Graphics2D g);

  /** The rectangle of sizeX by sizeY, in pixels */
  public Rectangle2D bounds (DrawingPanel2D panel) {
    double w = Math.abs(sizeX)*panel.xScale(), h = Math.abs(sizeY)*panel.yScale();
    double px = panel.xToPix(x) - w/2, py = panel.yToPix(y);
    return new Rectangle2D.Double(px, "SOUTH".equals(position) ? py - h : py - h/2, w, h);
  }

  /** Fills the shape with the colour and edges it with the second */
  protected void paint (Graphics2D g, Shape shape) {
    if (color != null) {
      g.setColor(color);
      g.fill(shape);
    }
    if (secondaryColor != null) {
      g.setColor(secondaryColor);
      g.draw(shape);
    }
  }

}
