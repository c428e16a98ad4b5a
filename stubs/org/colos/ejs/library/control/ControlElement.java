// Stand-in for the simulation runtime: the base of a view's elements, whose properties are set by
// name and either hold a constant or follow a variable or a method of the table.
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Window;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.JComponent;

import org.opensourcephysics.displayejs.InteractiveElement;

public abstract class ControlElement {

  protected EjsControl control;
  private final Map<String, String> bindings = new LinkedHashMap<>();
  private final Map<String, String> actions = new HashMap<>();
  private String position;

  /** The Swing or drawn object of this element */
  public abstract Object getObject ();

  public ControlElement setProperty (String property, String value) {
    if (property.endsWith("action") || property.equals("onExit") || property.equals("_ejs_SecondAction_")) actions.put(property, value);
    else if (property.equals("parent")) control.getElement(value).add(this);
    else if (property.equals("position")) position = value;
    else {
      boolean percent = value.length() > 1 && value.startsWith("%") && value.endsWith("%");
      String name = percent ? value.substring(1, value.length() - 1) : value;
      if (percent || control.isVariable(name)) {
        bindings.put(property, name);
        set(property, control.evaluate(name));
      }
      else {
        bindings.remove(property);
        set(property, constant(value));
      }
    }
    return this;
  }

  /** Shows the values of the variables and methods that the properties follow */
  public void update () {
    for (Map.Entry<String, String> binding : bindings.entrySet()) set(binding.getKey(), control.evaluate(binding.getValue()));
  }

  public void reset () { }

  /** Adds a child element inside this one */
  public void add (ControlElement child) {
    Container container = (Container) getObject();
    String where = child.position == null ? null : Character.toUpperCase(child.position.charAt(0)) + child.position.substring(1);
    container.add((Component) child.getObject(), where);
    if (container instanceof JComponent) ((JComponent) container).revalidate();
    else container.validate();
  }

  /** A user's change of a property: writes the variable that it follows */
  public void write (String property, Object value) {
    String variable = bindings.get(property);
    if (variable != null && control.isVariable(variable)) control.variableChanged(variable, value);
  }

  /** After a user's change: runs this element's action, then its second action */
  public void act (String action) {
    if (actions.containsKey(action)) control.evaluate(actions.get(action));
    if (actions.containsKey("_ejs_SecondAction_")) control.evaluate(actions.get("_ejs_SecondAction_"));
  }

  /** Applies one property's value to the object */
  protected void set (String property, Object value) {
    Object object = getObject();
    if (object instanceof InteractiveElement) {
      InteractiveElement element = (InteractiveElement) object;
      switch (property) {
        case "x": element.x = toDouble(value); break;
        case "y": element.y = toDouble(value); break;
        case "sizex": element.sizeX = toDouble(value); break;
        case "sizey": element.sizeY = toDouble(value); break;
        case "visible": element.visible = (Boolean) value; break;
        case "enabled": element.enabled = (Boolean) value; break;
        case "color": element.color = toColor(value); break;
        case "secondaryColor": element.secondaryColor = toColor(value); break;
        case "elementposition": element.position = (String) value; break;
      }
      return;
    }
    Component component = (Component) object;
    switch (property) {
      case "visible": component.setVisible((Boolean) value); break;
      case "enabled": component.setEnabled((Boolean) value); break;
      case "text": ((AbstractButton) component).setText((String) value); break;
      case "layout":
        String layout = (String) value;
        if (!layout.startsWith("grid:")) ((Container) component).setLayout(new BorderLayout());
        else {
          String[] grid = layout.substring(5).split(",");
          ((Container) component).setLayout(new GridLayout(Integer.parseInt(grid[0]), Integer.parseInt(grid[1]),
              Integer.parseInt(grid[2]), Integer.parseInt(grid[3])));
        }
        break;
      case "size":
        String[] size = ((String) value).split(",");
        Dimension preferred = component.getPreferredSize();
        int width = Integer.parseInt(size[0].trim()), height = Integer.parseInt(size[1].trim());
        Dimension dimension = new Dimension(width > 0 ? width : preferred.width, height > 0 ? height : preferred.height);
        if (component instanceof Window) component.setSize(dimension);
        else component.setPreferredSize(dimension);
        break;
    }
  }

  /** A file of the model's package, such as "./_data/shark.gif" */
  protected java.net.URL resource (String path) {
    return control.simulation.getModel().getClass().getResource(path.replaceFirst("^\\./", ""));
  }

  protected static double toDouble (Object value) { return ((Number) value).doubleValue(); }

  /** A colour, its name or "r,g,b"; null for none */
  protected static Color toColor (Object value) {
    if (!(value instanceof String)) return (Color) value;
    String[] rgb = ((String) value).split(",");
    if (rgb.length >= 3) return new Color(Integer.parseInt(rgb[0].trim()), Integer.parseInt(rgb[1].trim()), Integer.parseInt(rgb[2].trim()));
    try {
      return (Color) Color.class.getField((String) value).get(null);
    } catch (ReflectiveOperationException exc) { throw new IllegalArgumentException("No colour " + value, exc); }
  }

  /** A text in quotes, a boolean, null, a number, or else the word itself */
  private static Object constant (String value) {
    if (value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) return value.substring(1, value.length() - 1);
    if (value.equals("true") || value.equals("false")) return Boolean.valueOf(value);
    if (value.equals("null")) return null;
    try {
      return Double.valueOf(value);
    } catch (NumberFormatException exc) { return value; }
  }

}
