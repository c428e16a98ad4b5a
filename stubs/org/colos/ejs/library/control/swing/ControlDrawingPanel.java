// Stand-in for the simulation runtime: a drawing area whose enabled elements the user can drag.
package org.colos.ejs.library.control.swing;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class ControlDrawingPanel extends ControlElement {

  private final DrawingPanel2D panel = new DrawingPanel2D();
  private final List<ControlElement> children = new ArrayList<>();

  public ControlDrawingPanel () {
    MouseAdapter mouse = new MouseAdapter() {
      private ControlElement grabbed;
      private double dx, dy;

      public void mousePressed (MouseEvent e) {
        grabbed = null;
        for (ControlElement child : children) {
          InteractiveElement element = (InteractiveElement) child.getObject();
          if (element.visible && element.enabled && element.bounds(panel).contains(e.getPoint())) {
            grabbed = child;
            dx = element.x - panel.toX(e.getX());
            dy = element.y - panel.toY(e.getY());
          }
        }
        if (grabbed != null) grabbed.act("pressaction");
      }

      public void mouseDragged (MouseEvent e) {
        if (grabbed == null) return;
        grabbed.write("x", panel.toX(e.getX()) + dx);
        grabbed.write("y", panel.toY(e.getY()) + dy);
        grabbed.act("dragaction");
      }

      public void mouseReleased (MouseEvent e) {
        if (grabbed != null) grabbed.act("action");
        grabbed = null;
      }
    };
    panel.addMouseListener(mouse);
    panel.addMouseMotionListener(mouse);
  }

  public Object getObject () { return panel; }

  public void add (ControlElement child) {
    children.add(child);
    panel.elements.add((InteractiveElement) child.getObject());
  }

  public void update () {
    super.update();
    panel.repaint();
  }

  protected void set (String property, Object value) {
    switch (property) {
      case "minimumX": panel.minimumX = toDouble(value); break;
      case "maximumX": panel.maximumX = toDouble(value); break;
      case "minimumY": panel.minimumY = toDouble(value); break;
      case "maximumY": panel.maximumY = toDouble(value); break;
      case "square": panel.square = (Boolean) value; break;
      default: super.set(property, value);
    }
  }

}
