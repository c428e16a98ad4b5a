// Stand-in for the simulation runtime: a panel that draws its elements in a world of its own
// coordinates, y upwards, in the order they were added.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

import org.opensourcephysics.displayejs.InteractiveElement;

public class DrawingPanel2D extends JPanel {

  public double minimumX = -1, maximumX = 1, minimumY = -1, maximumY = 1;
  /** One unit is as long on both axes */
  public boolean square;
  public final List<InteractiveElement> elements = new ArrayList<>();

  public DrawingPanel2D () { setBackground(java.awt.Color.white); }

  /** Pixels to one unit of x */
  public double xScale () {
    double sx = getWidth()/(maximumX - minimumX);
    return square ? Math.min(sx, getHeight()/(maximumY - minimumY)) : sx;
  }

  /** Pixels to one unit of y */
  public double yScale () {
    double sy = getHeight()/(maximumY - minimumY);
    return square ? Math.min(sy, getWidth()/(maximumX - minimumX)) : sy;
  }

  public double xToPix (double x) { return getWidth()/2.0 + (x - (minimumX + maximumX)/2)*xScale(); }

  public double yToPix (double y) { return getHeight()/2.0 - (y - (minimumY + maximumY)/2)*yScale(); }

  public double toX (int pixel) { return (minimumX + maximumX)/2 + (pixel - getWidth()/2.0)/xScale(); }

  public double toY (int pixel) { return (minimumY + maximumY)/2 - (pixel - getHeight()/2.0)/yScale(); }

  protected void paintComponent (Graphics g) {
    super.paintComponent(g);
    Graphics2D g2 = (Graphics2D) g;
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    for (InteractiveElement element : elements) if (element.visible) element.draw(this, g2);
  }

}
