// Stand-in for the simulation runtime: the first points of two arrays, joined in the second colour
// and filled with the first.
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.awt.geom.Path2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class InteractivePoligon extends InteractiveElement {

  public double[] xs = {}, ys = {};
  public int maxPoints;

  public void draw (DrawingPanel2D panel, Graphics2D g) {
    int n = Math.min(maxPoints, Math.min(xs.length, ys.length));
    if (n == 0) return;
    Path2D.Double path = new Path2D.Double();
    path.moveTo(panel.xToPix(xs[0]), panel.yToPix(ys[0]));
    for (int i = 1; i < n; i++) path.lineTo(panel.xToPix(xs[i]), panel.yToPix(ys[i]));
    paint(g, path);
  }

}
