// Stand-in for the simulation runtime: a picture fitted to its rectangle; a negative size mirrors it.
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.Rectangle2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class InteractiveImage extends InteractiveElement {

  public Image image;

  public void draw (DrawingPanel2D panel, Graphics2D g) {
    if (image == null) return;
    Rectangle2D r = bounds(panel);
    int left = (int) r.getMinX(), right = (int) r.getMaxX(), top = (int) r.getMinY(), bottom = (int) r.getMaxY();
    g.drawImage(image, sizeX < 0 ? right : left, sizeY < 0 ? bottom : top, sizeX < 0 ? left : right, sizeY < 0 ? top : bottom,
        0, 0, image.getWidth(panel), image.getHeight(panel), panel);
  }

}
