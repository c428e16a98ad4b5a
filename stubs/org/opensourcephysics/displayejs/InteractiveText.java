// Stand-in for the simulation runtime: a text whose top-left corner is at (x,y).
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class InteractiveText extends InteractiveElement {

  public String text = "";

  public void draw (DrawingPanel2D panel, Graphics2D g) {
    g.setColor(color);
    g.drawString(text, (float) panel.xToPix(x), (float) panel.yToPix(y) + g.getFontMetrics().getAscent());
  }

}
