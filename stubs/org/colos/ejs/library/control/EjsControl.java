// Stand-in for the simulation runtime: the table of variables that binds a view's elements to a model.
package org.colos.ejs.library.control;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.colos.ejs.library.Simulation;

public abstract class EjsControl {

  /** One variable of the table: its value and the actions that listen to its changes */
  public static class Variable {
    private Object value;
    private final List<String> listeners = new ArrayList<>();

    public Object getObject () { return value; }
  }

  final Simulation simulation;
  private final Map<String, Variable> variables = new HashMap<>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();
  private final Map<String, Object> targets = new HashMap<>();
  private boolean updateSimulation = true;

  public EjsControl (Simulation simulation, String name, java.awt.Frame frame) {
    this.simulation = simulation;
    javax.swing.UIManager.put("swing.boldMetal", Boolean.FALSE); // plain texts fit the narrow panels
  }

  /** Copies the model's variables into the table */
  public abstract void propagateValues ();

  public void addTarget (String name, Object target) { targets.put(name, target); }

  public void initialize () { }

  public void setUpdateSimulation (boolean update) { updateSimulation = update; }

  /** Files are read from the model's package, whatever the codebase */
  public void setUserCodebase (java.net.URL codebase) { }

  /** The elements' popup menu is not rebuilt here */
  public void addElementsMenuEntries () { }

  public void addListener (String variable, String action) { getValue(variable).listeners.add(action); }

  public ControlElement addElement (ControlElement element, String name) {
    element.control = this;
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement (String name) { return elements.get(name); }

  public Variable getValue (String name) { return variables.computeIfAbsent(name, n -> new Variable()); }

  public void setValue (String name, Object value) { getValue(name).value = value; }

  public Object getObject (String name) { return getValue(name).value; }

  public double getDouble (String name) { return ((Number) getObject(name)).doubleValue(); }

  public int getInt (String name) { return ((Number) getObject(name)).intValue(); }

  public String getString (String name) { return (String) getObject(name); }

  public boolean getBoolean (String name) { return (Boolean) getObject(name); }

  /** Takes the model's values and shows them in every element */
  public void update () {
    propagateValues();
    for (ControlElement element : elements.values()) element.update();
  }

  public void reset () {
    for (ControlElement element : elements.values()) element.reset();
  }

  boolean isVariable (String name) { return variables.containsKey(name); }

  /** A change that the user made: runs the variable's listeners while the simulation is updated */
  void variableChanged (String name, Object value) {
    setValue(name, value);
    if (updateSimulation) for (String action : getValue(name).listeners) evaluate(action);
  }

  /** The value of a variable, or the result of target.method() or method("text") */
  Object evaluate (String expression) {
    if (isVariable(expression)) return getObject(expression);
    int open = expression.indexOf('('), dot = expression.indexOf('.');
    Object target = simulation;
    String method = expression.substring(0, open).trim();
    if (dot > 0 && dot < open) {
      target = targets.get(expression.substring(0, dot).trim());
      method = expression.substring(dot + 1, open).trim();
    }
    String argument = expression.substring(open + 1, expression.lastIndexOf(')')).trim();
    try {
      if (argument.isEmpty()) return target.getClass().getMethod(method).invoke(target);
      return target.getClass().getMethod(method, String.class)
          .invoke(target, argument.substring(1, argument.length() - 1));
    } catch (java.lang.reflect.InvocationTargetException exc) {
      throw new RuntimeException(exc.getCause());
    } catch (ReflectiveOperationException exc) {
      throw new IllegalArgumentException(expression, exc);
    }
  }

}
