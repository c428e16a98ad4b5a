// Stand-in for the simulation runtime: a slider for a double variable, its value shown in its border.
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.JSlider;
import javax.swing.border.TitledBorder;

import org.colos.ejs.library.control.ControlElement;

public class ControlSlider extends ControlElement {

  private static final int TICKS = 1000;

  private final JSlider slider = new JSlider(0, TICKS, 0);
  private final TitledBorder title = new TitledBorder(null, "", TitledBorder.CENTER, TitledBorder.TOP,
      new java.awt.Font(java.awt.Font.DIALOG, java.awt.Font.PLAIN, 10));
  private double value, minimum, maximum = 1;
  private DecimalFormat format = new DecimalFormat("0.00");
  private boolean pushing;

  public ControlSlider () {
    slider.setBorder(title);
    slider.addChangeListener(e -> {
      if (pushing) return;
      value = minimum + (maximum - minimum)*slider.getValue()/TICKS;
      show();
      write("variable", value);
      act("action");
    });
  }

  public Object getObject () { return slider; }

  protected void set (String property, Object v) {
    switch (property) {
      case "variable": value = toDouble(v); break;
      case "minimum": minimum = toDouble(v); break;
      case "maximum": maximum = toDouble(v); break;
      case "format": format = new DecimalFormat((String) v); break;
      case "orientation": slider.setOrientation("VERTICAL".equals(v) ? JSlider.VERTICAL : JSlider.HORIZONTAL); break;
      default: super.set(property, v); return;
    }
    pushing = true;
    slider.setValue((int) Math.round(TICKS*(value - minimum)/(maximum - minimum)));
    pushing = false;
    show();
  }

  private void show () {
    title.setTitle(format.format(value));
    slider.repaint();
  }

}
