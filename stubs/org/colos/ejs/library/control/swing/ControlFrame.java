// Stand-in for the simulation runtime: a window.
package org.colos.ejs.library.control.swing;

import javax.swing.JFrame;

import org.colos.ejs.library.control.ControlElement;

public class ControlFrame extends ControlElement {

  private final JFrame frame = new JFrame();
  private boolean exit;

  public ControlFrame () {
    frame.addWindowListener(new java.awt.event.WindowAdapter() {
      public void windowClosing (java.awt.event.WindowEvent e) {
        if (!exit) return;
        act("onExit");
        System.exit(0);
      }
    });
  }

  public Object getObject () { return frame; }

  protected void set (String property, Object value) {
    switch (property) {
      case "title": frame.setTitle((String) value); break;
      case "exit": exit = (Boolean) value; break;
      case "location":
        String[] xy = ((String) value).split(",");
        frame.setLocation(Integer.parseInt(xy[0].trim()), Integer.parseInt(xy[1].trim()));
        break;
      default: super.set(property, value);
    }
  }

}
