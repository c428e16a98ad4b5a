// Stand-in for the simulation runtime: the last points that (x,y) took, each joined to the one
// before if it came while connected, else a dot.
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.util.LinkedList;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class InteractiveTrace extends InteractiveElement {

  public int maxPoints;
  public boolean noRepeat, connected;
  /** x, y, and 1 if joined to the point before */
  public final LinkedList<double[]> points = new LinkedList<>();

  public void addPoint () {
    if (noRepeat && !points.isEmpty() && points.getLast()[0] == x && points.getLast()[1] == y) return;
    points.add(new double[] { x, y, connected ? 1 : 0 });
    while (points.size() > maxPoints) points.removeFirst();
  }

  public void draw (DrawingPanel2D panel, Graphics2D g) {
    g.setColor(color);
    double[] last = null;
    for (double[] point : points) {
      double px = panel.xToPix(point[0]), py = panel.yToPix(point[1]);
      if (last != null && point[2] == 1) g.draw(new Line2D.Double(panel.xToPix(last[0]), panel.yToPix(last[1]), px, py));
      else g.fill(new Rectangle2D.Double(px - 1, py - 1, 3, 3));
      last = point;
    }
  }

}
