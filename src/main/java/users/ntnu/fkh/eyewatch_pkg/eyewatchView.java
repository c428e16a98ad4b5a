/*
 * Builds and drives the Swing interface for the eyewatch simulation: a frame with a drawing panel
 * in the centre and a one-column control strip on its east side, plus images, particles,
 * polylines, traces and text drawn on the panel. The view and the eyewatch model share state by
 * variable name. propagateValues pushes every model field into the control under the same name,
 * and read(String) copies one named value back from the control into that field. Elements built in
 * createControl bind their properties either to those names or to model methods wrapped in percent
 * signs, so each push repositions and restyles them. The constructor fixes the order of setup:
 * reset the model, push values, build the elements on the event thread, push again, then register
 * one listener per shared variable.
 */
package users.ntnu.fkh.eyewatch_pkg;

import javax.swing.SwingUtilities;

/**
 * Acts both as the library control that owns the elements and as the simulation's View. It holds
 * the simulation and its model so that action and property strings can reach them as _simulation
 * and _model.
 */
class eyewatchView extends org.colos.ejs.library.control.EjsControl implements org.colos.ejs.library.View {

  private eyewatchSimulation _simulation;
  /**
   * The same object the simulation returns from getModel, cast to eyewatch. Every read and push
   * below works directly on its public fields, so a field renamed in the model must also be
   * renamed in read, propagateValues and every property string that names it.
   */
  private eyewatch _model;

  /**
   * Public handles to the created components and drawables. Each stays null until createControl
   * assigns it from its element's getObject(), so nothing may use them before the constructor
   * finishes.
   */
  public java.awt.Component Frame;
  public javax.swing.JPanel Panel3;
  public javax.swing.JPanel Panel2;
  public javax.swing.JCheckBox Intensity;
  public javax.swing.JButton reset;
  public javax.swing.JButton play;
  public javax.swing.JButton step;
  public javax.swing.JSlider Slidern1;
  public javax.swing.JSlider Slidern2;
  public org.opensourcephysics.drawing2d.DrawingPanel2D DrawingPanel;
  /**
   * Drawables placed on DrawingPanel. Their coordinates, sizes, visibility and colours are bound
   * by name to model variables, so they change only when propagateValues pushes new values.
   */
  public org.opensourcephysics.displayejs.InteractiveParticle water;
  public org.opensourcephysics.displayejs.InteractiveImage fish;
  public org.opensourcephysics.displayejs.InteractiveImage fishimage;
  public org.opensourcephysics.displayejs.InteractiveParticle Particlei;
  public org.opensourcephysics.displayejs.InteractiveParticle bg;
  public org.opensourcephysics.displayejs.InteractiveImage eye;
  public org.opensourcephysics.displayejs.InteractivePoligon LineRXY;
  public org.opensourcephysics.displayejs.InteractivePoligon leftpath;
  public org.opensourcephysics.displayejs.InteractivePoligon rightpath;
  public org.opensourcephysics.displayejs.InteractivePoligon imagepath;
  public org.opensourcephysics.displayejs.InteractiveImage obj;
  public org.opensourcephysics.displayejs.InteractiveImage objImage;
  public org.opensourcephysics.displayejs.InteractiveText Text;
  public org.opensourcephysics.displayejs.InteractiveTrace TraceObj;
  public org.opensourcephysics.displayejs.InteractiveTrace TraceImage;
  public org.opensourcephysics.displayejs.InteractiveText TextI;

  /**
   * Setup order matters here. The model is reset before any value is pushed, elements are created
   * only after a first update, and listeners are added last so that setup itself does not trigger
   * apply calls.
   */
  public eyewatchView(eyewatchSimulation simulation, String _vName, java.awt.Frame frame) {
    super(simulation,_vName,frame);
    _simulation = simulation;
    _model = (eyewatch) simulation.getModel();
    // Registers the two objects under the names used in action strings such as
    // "_model._method_for_reset_action()"; without these targets those strings would have nothing
    // to resolve against.
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    // Resetting first means the initial propagateValues shows the model's starting state rather
    // than default field values.
    _model.reset();
    initialize();
    // Turned off here and turned back on after the second update, so the simulation is not updated
    // while elements are still being created and filled.
    setUpdateSimulation(false);

    try {
      // When the jnlp.codebase property is absent, getProperty returns null, the URL constructor
      // throws, and the catch leaves the user codebase unset; outside such launches this is the
      // normal path.
      setUserCodebase(new java.net.URL(System.getProperty("jnlp.codebase")));
    } catch(Exception exc) { }

    update();
    // Swing components must be created on the event dispatch thread. If the constructor already
    // runs there, createControl is called directly; otherwise invokeAndWait blocks until it has
    // run there.
    if(SwingUtilities.isEventDispatchThread()) createControl(); 
    else try {
      SwingUtilities.invokeAndWait(new java.lang.Runnable() { 
        public void run() {
          createControl(); 
        }
      });
    } catch(java.lang.reflect.InvocationTargetException exc) { }
    catch(java.lang.InterruptedException exc) { }
    // Runs after createControl, because the menu entries refer to elements that must already
    // exist.
    addElementsMenuEntries();
    // The second update fills the newly created elements with the model's current values; the
    // first one ran before any element existed.
    update();
    setUpdateSimulation(true);
    // One listener per shared variable, each naming itself in its apply call. The list matches the
    // names that read(String) handles, so a variable added to the model needs both an entry here
    // and a branch there. _isPlaying and _isPaused are pushed but have no listener.
    addListener("range","apply(\"range\")");
    addListener("xmin","apply(\"xmin\")");
    addListener("xmax","apply(\"xmax\")");
    addListener("ymin","apply(\"ymin\")");
    addListener("ymax","apply(\"ymax\")");
    addListener("t","apply(\"t\")");
    addListener("dt","apply(\"dt\")");
    addListener("size","apply(\"size\")");
    addListener("label","apply(\"label\")");
    addListener("zero","apply(\"zero\")");
    addListener("n1","apply(\"n1\")");
    addListener("n2","apply(\"n2\")");
    addListener("eyex","apply(\"eyex\")");
    addListener("eyey","apply(\"eyey\")");
    addListener("lefteye","apply(\"lefteye\")");
    addListener("righteye","apply(\"righteye\")");
    addListener("eyel","apply(\"eyel\")");
    addListener("eyer","apply(\"eyer\")");
    addListener("eyew","apply(\"eyew\")");
    addListener("eyeh","apply(\"eyeh\")");
    addListener("fishx","apply(\"fishx\")");
    addListener("fishy","apply(\"fishy\")");
    addListener("fishw","apply(\"fishw\")");
    addListener("fishh","apply(\"fishh\")");
    addListener("fishvx","apply(\"fishvx\")");
    addListener("objvx","apply(\"objvx\")");
    addListener("fw","apply(\"fw\")");
    addListener("fh","apply(\"fh\")");
    addListener("fishimagex","apply(\"fishimagex\")");
    addListener("fishimagey","apply(\"fishimagey\")");
    addListener("fishimagew","apply(\"fishimagew\")");
    addListener("fishimageh","apply(\"fishimageh\")");
    addListener("imagex","apply(\"imagex\")");
    addListener("imagey","apply(\"imagey\")");
    addListener("imagew","apply(\"imagew\")");
    addListener("imageh","apply(\"imageh\")");
    addListener("objx","apply(\"objx\")");
    addListener("objy","apply(\"objy\")");
    addListener("objw","apply(\"objw\")");
    addListener("objh","apply(\"objh\")");
    addListener("LX","apply(\"LX\")");
    addListener("LY","apply(\"LY\")");
    addListener("RX","apply(\"RX\")");
    addListener("RY","apply(\"RY\")");
    addListener("IX","apply(\"IX\")");
    addListener("IY","apply(\"IY\")");
    addListener("OLX","apply(\"OLX\")");
    addListener("OLY","apply(\"OLY\")");
    addListener("ORX","apply(\"ORX\")");
    addListener("ORY","apply(\"ORY\")");
    addListener("RX2","apply(\"RX2\")");
    addListener("RY2","apply(\"RY2\")");
    addListener("minimum","apply(\"minimum\")");
    addListener("escale","apply(\"escale\")");
    addListener("npt","apply(\"npt\")");
    addListener("l_play","apply(\"l_play\")");
    addListener("l_pause","apply(\"l_pause\")");
    addListener("l_reset","apply(\"l_reset\")");
    addListener("l_init","apply(\"l_init\")");
    addListener("l_msg","apply(\"l_msg\")");
    addListener("sc2","apply(\"sc2\")");
    addListener("l_transimission","apply(\"l_transimission\")");
    addListener("textI","apply(\"textI\")");
    addListener("l_intensity","apply(\"l_intensity\")");
    addListener("color","apply(\"color\")");
    addListener("r12","apply(\"r12\")");
    addListener("intensity","apply(\"intensity\")");
    addListener("tracex","apply(\"tracex\")");
    addListener("tracey","apply(\"tracey\")");
    addListener("showI","apply(\"showI\")");
    addListener("cwhite","apply(\"cwhite\")");
    addListener("totalreflection","apply(\"totalreflection\")");
  }

  /**
   * The no-argument form does nothing; values come back into the model only by name through
   * read(String).
   */
  public void read() {  }

  /**
   * Copies the control's current value for one variable into the model field of the same name.
   * Each branch is tested in turn and at most one matches, so an unknown name leaves the model
   * unchanged.
   */
  public void read(String _vName) {
    if("range".equals(_vName)) _model.range = getDouble("range");
    if("xmin".equals(_vName)) _model.xmin = getDouble("xmin");
    if("xmax".equals(_vName)) _model.xmax = getDouble("xmax");
    if("ymin".equals(_vName)) _model.ymin = getDouble("ymin");
    if("ymax".equals(_vName)) _model.ymax = getDouble("ymax");
    if("t".equals(_vName)) _model.t = getDouble("t");
    if("dt".equals(_vName)) _model.dt = getDouble("dt");
    if("size".equals(_vName)) _model.size = getDouble("size");
    if("label".equals(_vName)) _model.label = getString("label");
    if("zero".equals(_vName)) _model.zero = getDouble("zero");
    if("n1".equals(_vName)) _model.n1 = getDouble("n1");
    if("n2".equals(_vName)) _model.n2 = getDouble("n2");
    if("eyex".equals(_vName)) _model.eyex = getDouble("eyex");
    if("eyey".equals(_vName)) _model.eyey = getDouble("eyey");
    if("lefteye".equals(_vName)) _model.lefteye = getDouble("lefteye");
    if("righteye".equals(_vName)) _model.righteye = getDouble("righteye");
    if("eyel".equals(_vName)) _model.eyel = getDouble("eyel");
    if("eyer".equals(_vName)) _model.eyer = getDouble("eyer");
    if("eyew".equals(_vName)) _model.eyew = getDouble("eyew");
    if("eyeh".equals(_vName)) _model.eyeh = getDouble("eyeh");
    if("fishx".equals(_vName)) _model.fishx = getDouble("fishx");
    if("fishy".equals(_vName)) _model.fishy = getDouble("fishy");
    if("fishw".equals(_vName)) _model.fishw = getDouble("fishw");
    if("fishh".equals(_vName)) _model.fishh = getDouble("fishh");
    if("fishvx".equals(_vName)) _model.fishvx = getDouble("fishvx");
    if("objvx".equals(_vName)) _model.objvx = getDouble("objvx");
    if("fw".equals(_vName)) _model.fw = getDouble("fw");
    if("fh".equals(_vName)) _model.fh = getDouble("fh");
    if("fishimagex".equals(_vName)) _model.fishimagex = getDouble("fishimagex");
    if("fishimagey".equals(_vName)) _model.fishimagey = getDouble("fishimagey");
    if("fishimagew".equals(_vName)) _model.fishimagew = getDouble("fishimagew");
    if("fishimageh".equals(_vName)) _model.fishimageh = getDouble("fishimageh");
    if("imagex".equals(_vName)) _model.imagex = getDouble("imagex");
    if("imagey".equals(_vName)) _model.imagey = getDouble("imagey");
    if("imagew".equals(_vName)) _model.imagew = getDouble("imagew");
    if("imageh".equals(_vName)) _model.imageh = getDouble("imageh");
    if("objx".equals(_vName)) _model.objx = getDouble("objx");
    if("objy".equals(_vName)) _model.objy = getDouble("objy");
    if("objw".equals(_vName)) _model.objw = getDouble("objw");
    if("objh".equals(_vName)) _model.objh = getDouble("objh");
    // Array variables are copied element by element into the model's existing array, up to the
    // shorter of the two lengths. For example, if _model.LX holds 3 entries and the control
    // supplies 5, only the first 3 are copied; if it supplies 2, entries 2 and later keep their
    // old values. The model array is never replaced or resized.
    if("LX".equals(_vName)) {
      double[] array0 = (double[]) getValue("LX").getObject();
      int size0 = array0.length;
      if(size0>_model.LX.length) size0 = _model.LX.length;
      for(int i0=0; i0<size0; i0++) _model.LX[i0] = array0[i0];
    }
    if("LY".equals(_vName)) {
      double[] array0 = (double[]) getValue("LY").getObject();
      int size0 = array0.length;
      if(size0>_model.LY.length) size0 = _model.LY.length;
      for(int i0=0; i0<size0; i0++) _model.LY[i0] = array0[i0];
    }
    if("RX".equals(_vName)) {
      double[] array0 = (double[]) getValue("RX").getObject();
      int size0 = array0.length;
      if(size0>_model.RX.length) size0 = _model.RX.length;
      for(int i0=0; i0<size0; i0++) _model.RX[i0] = array0[i0];
    }
    if("RY".equals(_vName)) {
      double[] array0 = (double[]) getValue("RY").getObject();
      int size0 = array0.length;
      if(size0>_model.RY.length) size0 = _model.RY.length;
      for(int i0=0; i0<size0; i0++) _model.RY[i0] = array0[i0];
    }
    if("IX".equals(_vName)) {
      double[] array0 = (double[]) getValue("IX").getObject();
      int size0 = array0.length;
      if(size0>_model.IX.length) size0 = _model.IX.length;
      for(int i0=0; i0<size0; i0++) _model.IX[i0] = array0[i0];
    }
    if("IY".equals(_vName)) {
      double[] array0 = (double[]) getValue("IY").getObject();
      int size0 = array0.length;
      if(size0>_model.IY.length) size0 = _model.IY.length;
      for(int i0=0; i0<size0; i0++) _model.IY[i0] = array0[i0];
    }
    if("OLX".equals(_vName)) {
      double[] array0 = (double[]) getValue("OLX").getObject();
      int size0 = array0.length;
      if(size0>_model.OLX.length) size0 = _model.OLX.length;
      for(int i0=0; i0<size0; i0++) _model.OLX[i0] = array0[i0];
    }
    if("OLY".equals(_vName)) {
      double[] array0 = (double[]) getValue("OLY").getObject();
      int size0 = array0.length;
      if(size0>_model.OLY.length) size0 = _model.OLY.length;
      for(int i0=0; i0<size0; i0++) _model.OLY[i0] = array0[i0];
    }
    if("ORX".equals(_vName)) {
      double[] array0 = (double[]) getValue("ORX").getObject();
      int size0 = array0.length;
      if(size0>_model.ORX.length) size0 = _model.ORX.length;
      for(int i0=0; i0<size0; i0++) _model.ORX[i0] = array0[i0];
    }
    if("ORY".equals(_vName)) {
      double[] array0 = (double[]) getValue("ORY").getObject();
      int size0 = array0.length;
      if(size0>_model.ORY.length) size0 = _model.ORY.length;
      for(int i0=0; i0<size0; i0++) _model.ORY[i0] = array0[i0];
    }
    if("RX2".equals(_vName)) {
      double[] array0 = (double[]) getValue("RX2").getObject();
      int size0 = array0.length;
      if(size0>_model.RX2.length) size0 = _model.RX2.length;
      for(int i0=0; i0<size0; i0++) _model.RX2[i0] = array0[i0];
    }
    if("RY2".equals(_vName)) {
      double[] array0 = (double[]) getValue("RY2").getObject();
      int size0 = array0.length;
      if(size0>_model.RY2.length) size0 = _model.RY2.length;
      for(int i0=0; i0<size0; i0++) _model.RY2[i0] = array0[i0];
    }
    // Scalars are read with the getter that matches the field type: doubles here, getInt for npt
    // and intensity, getString for the label texts.
    if("minimum".equals(_vName)) _model.minimum = getDouble("minimum");
    if("escale".equals(_vName)) _model.escale = getDouble("escale");
    if("npt".equals(_vName)) _model.npt = getInt("npt");
    if("l_play".equals(_vName)) _model.l_play = getString("l_play");
    if("l_pause".equals(_vName)) _model.l_pause = getString("l_pause");
    if("l_reset".equals(_vName)) _model.l_reset = getString("l_reset");
    if("l_init".equals(_vName)) _model.l_init = getString("l_init");
    if("l_msg".equals(_vName)) _model.l_msg = getString("l_msg");
    if("sc2".equals(_vName)) _model.sc2 = getDouble("sc2");
    if("l_transimission".equals(_vName)) _model.l_transimission = getString("l_transimission");
    if("textI".equals(_vName)) _model.textI = getString("textI");
    if("l_intensity".equals(_vName)) _model.l_intensity = getString("l_intensity");
    // The colours are stored as plain Objects, exactly as the control holds them, with no
    // conversion.
    if("color".equals(_vName)) _model.color = getObject("color");
    if("r12".equals(_vName)) _model.r12 = getDouble("r12");
    if("intensity".equals(_vName)) _model.intensity = getInt("intensity");
    if("tracex".equals(_vName)) _model.tracex = getDouble("tracex");
    if("tracey".equals(_vName)) _model.tracey = getDouble("tracey");
    // showI and totalreflection are booleans; they also drive the visibility of Particlei and
    // Text.
    if("showI".equals(_vName)) _model.showI = getBoolean("showI");
    if("cwhite".equals(_vName)) _model.cwhite = getObject("cwhite");
    if("totalreflection".equals(_vName)) _model.totalreflection = getBoolean("totalreflection");
  }

  /** Updates the view to match the state of the model */
  public void propagateValues() {
    // The two play-state flags come from the simulation, not the model. The step button's enabled
    // state and the traces' connected state are bound to them.
    setValue("_isPlaying", _simulation.isPlaying());
    setValue("_isPaused", _simulation.isPaused());
    setValue("range", _model.range);
    setValue("xmin", _model.xmin);
    setValue("xmax", _model.xmax);
    setValue("ymin", _model.ymin);
    setValue("ymax", _model.ymax);
    setValue("t", _model.t);
    setValue("dt", _model.dt);
    setValue("size", _model.size);
    setValue("label", _model.label);
    setValue("zero", _model.zero);
    setValue("n1", _model.n1);
    setValue("n2", _model.n2);
    setValue("eyex", _model.eyex);
    setValue("eyey", _model.eyey);
    setValue("lefteye", _model.lefteye);
    setValue("righteye", _model.righteye);
    setValue("eyel", _model.eyel);
    setValue("eyer", _model.eyer);
    setValue("eyew", _model.eyew);
    setValue("eyeh", _model.eyeh);
    setValue("fishx", _model.fishx);
    setValue("fishy", _model.fishy);
    setValue("fishw", _model.fishw);
    setValue("fishh", _model.fishh);
    setValue("fishvx", _model.fishvx);
    setValue("objvx", _model.objvx);
    setValue("fw", _model.fw);
    setValue("fh", _model.fh);
    setValue("fishimagex", _model.fishimagex);
    setValue("fishimagey", _model.fishimagey);
    setValue("fishimagew", _model.fishimagew);
    setValue("fishimageh", _model.fishimageh);
    setValue("imagex", _model.imagex);
    setValue("imagey", _model.imagey);
    setValue("imagew", _model.imagew);
    setValue("imageh", _model.imageh);
    setValue("objx", _model.objx);
    setValue("objy", _model.objy);
    setValue("objw", _model.objw);
    setValue("objh", _model.objh);
    // Arrays are pushed whole under the same names that leftpath, rightpath, imagepath and LineRXY
    // read for their x and y points.
    setValue("LX", _model.LX);
    setValue("LY", _model.LY);
    setValue("RX", _model.RX);
    setValue("RY", _model.RY);
    setValue("IX", _model.IX);
    setValue("IY", _model.IY);
    setValue("OLX", _model.OLX);
    setValue("OLY", _model.OLY);
    setValue("ORX", _model.ORX);
    setValue("ORY", _model.ORY);
    setValue("RX2", _model.RX2);
    setValue("RY2", _model.RY2);
    setValue("minimum", _model.minimum);
    setValue("escale", _model.escale);
    setValue("npt", _model.npt);
    setValue("l_play", _model.l_play);
    setValue("l_pause", _model.l_pause);
    setValue("l_reset", _model.l_reset);
    setValue("l_init", _model.l_init);
    setValue("l_msg", _model.l_msg);
    setValue("sc2", _model.sc2);
    setValue("l_transimission", _model.l_transimission);
    setValue("textI", _model.textI);
    setValue("l_intensity", _model.l_intensity);
    setValue("color", _model.color);
    setValue("r12", _model.r12);
    // Pushed as an int, matching the getInt used when it is read back.
    setValue("intensity", _model.intensity);
    setValue("tracex", _model.tracex);
    setValue("tracey", _model.tracey);
    setValue("showI", _model.showI);
    setValue("cwhite", _model.cwhite);
    setValue("totalreflection", _model.totalreflection);
  }

  /** Creates the GUI */
  private void createControl() {
    // A hidden 100×100 frame with waitForReset, created before the visible frame and never
    // assigned to a field.
    addElement(new org.colos.ejs.library.control.swing.ControlFrame(),"_TOP_SECRET_")
    	.setProperty("waitForReset","true")
    	.setProperty("visible","false")
    	.setProperty("background","green")
    	.setProperty("size","100,100");
    // Main window with a border layout. Closing it exits and runs _model._onExit(). The title and
    // size go through translateString with a key and a default, so a translation entry can replace
    // the default "543,480" size.
    Frame = (java.awt.Component) addElement(new org.colos.ejs.library.control.swing.ControlFrame(),"Frame")
    	.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    	.setProperty("exit","true")
    	.setProperty("onExit","_model._onExit()")
    	.setProperty("waitForReset","true")
    	.setProperty("title",_simulation.translateString("View.Frame.title","Frame"))
    	.setProperty("layout","border")
    	.setProperty("visible","true")
    	.setProperty("location","18,-7")
    	.setProperty("size",_simulation.translateString("View.Frame.size","\"543,480\""))
    	.getObject();
    // East-side strip with a grid of any number of rows and one column. It holds Panel2 and both
    // vertical sliders, stacked in the order they are added, with a 70-pixel width hint.
    Panel3 = (javax.swing.JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"Panel3")
    	.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    	.setProperty("position","east")
    	.setProperty("parent","Frame")
    	.setProperty("layout","grid:0,1,0,0")
    	.setProperty("size",_simulation.translateString("View.Panel3.size","70,0"))
    	.getObject();
    // Nested one-column grid inside Panel3 for the checkbox and the three buttons, which stack in
    // the order they are added.
    Panel2 = (javax.swing.JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"Panel2")
    	.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    	.setProperty("position","center")
    	.setProperty("parent","Panel3")
    	.setProperty("layout","grid:0,1,0,0")
    	.getObject();
    // Bound to showI in both directions. Ticking it sets showI through read, and showI in turn
    // controls Particlei's visibility.
    Intensity = (javax.swing.JCheckBox) addElement(new org.colos.ejs.library.control.swing.ControlCheckBox(),"Intensity")
    	.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    	.setProperty("parent","Panel2")
    	.setProperty("variable","showI")
    	.setProperty("text",_simulation.translateString("View.Intensity.text","show I"))
    	.getObject();
    // Its label is the %l_reset% expression, so the text shown is whatever the model holds in
    // l_reset.
    reset = (javax.swing.JButton) addElement(new org.colos.ejs.library.control.swing.ControlButton(),"reset")
    	.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    	.setProperty("position","north")
    	.setProperty("parent","Panel2")
    	.setProperty("text",_simulation.translateString("View.reset.text","%l_reset%"))
    	.setProperty("action","_model._method_for_reset_action()")
    	.getObject();
    // Its label follows the model's label variable, so the model can change the text when play is
    // pressed.
    play = (javax.swing.JButton) addElement(new org.colos.ejs.library.control.swing.ControlButton(),"play")
    	.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    	.setProperty("position","south")
    	.setProperty("parent","Panel2")
    	.setProperty("text",_simulation.translateString("View.play.text","%label%"))
    	.setProperty("action","_model._method_for_play_action()")
    	.getObject();
    // Enabled only while _isPaused is true, which propagateValues takes from the simulation each
    // time.
    step = (javax.swing.JButton) addElement(new org.colos.ejs.library.control.swing.ControlButton(),"step")
    	.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    	.setProperty("parent","Panel2")
    	.setProperty("text",_simulation.translateString("View.step.text","step"))
    	.setProperty("enabled","_isPaused")
    	.setProperty("action","_model._method_for_step_action()")
    	.getObject();
    // Vertical slider bound to n1 with a fixed minimum of 1.0. Its maximum comes from a model
    // method, so the upper limit can depend on other model state.
    Slidern1 = (javax.swing.JSlider) addElement(new org.colos.ejs.library.control.swing.ControlSlider(),"Slidern1")
    	.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    	.setProperty("parent","Panel3")
    	.setProperty("variable","n1")
    	.setProperty("minimum","1.0")
    	.setProperty("maximum","%_model._method_for_Slidern1_maximum()%")
    	.setProperty("format",_simulation.translateString("View.Slidern1.format","n1=0.00"))
    	.setProperty("orientation","VERTICAL")
    	.setProperty("size",_simulation.translateString("View.Slidern1.size","60,0"))
    	.getObject();
    // Vertical slider bound to n2 over a fixed range from 1.0 to 3.0.
    Slidern2 = (javax.swing.JSlider) addElement(new org.colos.ejs.library.control.swing.ControlSlider(),"Slidern2")
    	.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    	.setProperty("parent","Panel3")
    	.setProperty("variable","n2")
    	.setProperty("minimum","1.0")
    	.setProperty("maximum","3.0")
    	.setProperty("format",_simulation.translateString("View.Slidern2.format","n2=0.00"))
    	.setProperty("orientation","VERTICAL")
    	.getObject();
    // Autoscaling is off, so the axes always span xmin..xmax and ymin..ymax from the model; square
    // keeps one unit the same length on both axes.
    DrawingPanel = (org.opensourcephysics.drawing2d.DrawingPanel2D) addElement(new org.colos.ejs.library.control.swing.ControlDrawingPanel(),"DrawingPanel")
    	.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    	.setProperty("position","center")
    	.setProperty("parent","Frame")
    	.setProperty("autoscaleX","false")
    	.setProperty("autoscaleY","false")
    	.setProperty("minimumX","xmin")
    	.setProperty("maximumX","xmax")
    	.setProperty("minimumY","ymin")
    	.setProperty("maximumY","ymax")
    	.setProperty("square","true")
    	.getObject();
    // A filled rectangle whose x is the model's zero and whose y and size come from model methods.
    // Primary and secondary colours are the same RGB triple, so fill and edge match.
    water = (org.opensourcephysics.displayejs.InteractiveParticle) addElement(new org.colos.ejs.library.control.displayejs.ControlParticle(),"water")
    	.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    	.setProperty("parent","DrawingPanel")
    	.setProperty("x","zero")
    	.setProperty("y","%_model._method_for_water_y()%")
    	.setProperty("z","0.0")
    	.setProperty("sizex","%_model._method_for_water_sizex()%")
    	.setProperty("sizey","%_model._method_for_water_sizey()%")
    	.setProperty("enabled","true")
    	.setProperty("style","RECTANGLE")
    	.setProperty("secondaryColor","200,220,208")
    	.setProperty("color","200,220,208")
    	.getObject();
    // Draggable image at fishx, fishy with size fishw by fishh. The press, drag and release
    // actions each call their own model method, which can move the fish and recompute the
    // dependent image and ray variables.
    fish = (org.opensourcephysics.displayejs.InteractiveImage) addElement(new org.colos.ejs.library.control.displayejs.ControlImage(),"fish")
    	.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    	.setProperty("parent","DrawingPanel")
    	.setProperty("x","fishx")
    	.setProperty("y","fishy")
    	.setProperty("z","0.0")
    	.setProperty("sizex","fishw")
    	.setProperty("sizey","fishh")
    	.setProperty("enabled","true")
    	.setProperty("pressaction","_model._method_for_fish_pressaction()")
    	.setProperty("dragaction","_model._method_for_fish_dragaction()")
    	.setProperty("action","_model._method_for_fish_action()")
    	.setProperty("image",_simulation.translateString("View.fish.image","\"./_data/shark.gif\""))
    	.getObject();
    // Disabled, so it cannot be dragged. It only follows fishimagex and fishimagey as the model
    // computes them, using the same picture as fish.
    fishimage = (org.opensourcephysics.displayejs.InteractiveImage) addElement(new org.colos.ejs.library.control.displayejs.ControlImage(),"fishimage")
    	.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    	.setProperty("parent","DrawingPanel")
    	.setProperty("x","fishimagex")
    	.setProperty("y","fishimagey")
    	.setProperty("z","0.0")
    	.setProperty("sizex","fishimagew")
    	.setProperty("sizey","fishimageh")
    	.setProperty("enabled","false")
    	.setProperty("image",_simulation.translateString("View.fishimage.image","\"./_data/shark.gif\""))
    	.getObject();
    // Drawn at the same point as fishimage, with size from model methods and colour from the
    // model's color. It is shown only while showI is true and is not interactive.
    Particlei = (org.opensourcephysics.displayejs.InteractiveParticle) addElement(new org.colos.ejs.library.control.displayejs.ControlParticle(),"Particlei")
    	.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    	.setProperty("parent","DrawingPanel")
    	.setProperty("x","fishimagex")
    	.setProperty("y","fishimagey")
    	.setProperty("sizex","%_model._method_for_Particlei_sizex()%")
    	.setProperty("sizey","%_model._method_for_Particlei_sizey()%")
    	.setProperty("visible","showI")
    	.setProperty("enabled","false")
    	.setProperty("style","RECTANGLE")
    	.setProperty("secondaryColor","null")
    	.setProperty("color","color")
    	.getObject();
    // Placed at (0,0) and anchored at its south edge, so with height ymax it extends upward from y
    // = 0. Its colours come from cwhite, and its width from a model method.
    bg = (org.opensourcephysics.displayejs.InteractiveParticle) addElement(new org.colos.ejs.library.control.displayejs.ControlParticle(),"bg")
    	.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    	.setProperty("parent","DrawingPanel")
    	.setProperty("x","0")
    	.setProperty("y","0")
    	.setProperty("sizex","%_model._method_for_bg_sizex()%")
    	.setProperty("sizey","ymax")
    	.setProperty("enabled","true")
    	.setProperty("style","RECTANGLE")
    	.setProperty("elementposition","SOUTH")
    	.setProperty("secondaryColor","cwhite")
    	.setProperty("color","cwhite")
    	.getObject();
    // Draggable image at eyex, eyey with press, drag and release actions, like fish. Moving it
    // lets the model recompute the ray paths it uses.
    eye = (org.opensourcephysics.displayejs.InteractiveImage) addElement(new org.colos.ejs.library.control.displayejs.ControlImage(),"eye")
    	.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    	.setProperty("parent","DrawingPanel")
    	.setProperty("x","eyex")
    	.setProperty("y","eyey")
    	.setProperty("z","0.0")
    	.setProperty("sizex","eyew")
    	.setProperty("sizey","eyeh")
    	.setProperty("enabled","true")
    	.setProperty("pressaction","_model._method_for_eye_pressaction()")
    	.setProperty("dragaction","_model._method_for_eye_dragaction()")
    	.setProperty("action","_model._method_for_eye_action()")
    	.setProperty("image",_simulation.translateString("View.eye.image","\"./_data/eyescan.gif\""))
    	.getObject();
    // Polyline of up to 8 points taken from RX2 and RY2. Whether it is shown is decided by a model
    // method each time values are pushed.
    LineRXY = (org.opensourcephysics.displayejs.InteractivePoligon) addElement(new org.colos.ejs.library.control.automaticcontrol.ControlLine(),"LineRXY")
    	.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    	.setProperty("parent","DrawingPanel")
    	.setProperty("maxpoints","8")
    	.setProperty("x","RX2")
    	.setProperty("y","RY2")
    	.setProperty("visible","%_model._method_for_LineRXY_visible()%")
    	.setProperty("enabledSecondary","false")
    	.setProperty("secondaryColor","green")
    	.setProperty("color","null")
    	.getObject();
    // Three-point polylines from LX, LY and from RX, RY. They are disabled, so their points cannot
    // be dragged, and they are drawn with blue as the secondary colour.
    leftpath = (org.opensourcephysics.displayejs.InteractivePoligon) addElement(new org.colos.ejs.library.control.automaticcontrol.ControlLine(),"leftpath")
    	.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    	.setProperty("parent","DrawingPanel")
    	.setProperty("maxpoints","3")
    	.setProperty("x","LX")
    	.setProperty("y","LY")
    	.setProperty("enabled","false")
    	.setProperty("enabledSecondary","false")
    	.setProperty("secondaryColor","blue")
    	.setProperty("color","null")
    	.getObject();
    rightpath = (org.opensourcephysics.displayejs.InteractivePoligon) addElement(new org.colos.ejs.library.control.automaticcontrol.ControlLine(),"rightpath")
    	.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    	.setProperty("parent","DrawingPanel")
    	.setProperty("maxpoints","3")
    	.setProperty("x","RX")
    	.setProperty("y","RY")
    	.setProperty("enabled","false")
    	.setProperty("enabledSecondary","false")
    	.setProperty("secondaryColor","blue")
    	.setProperty("color","null")
    	.getObject();
    // Three-point polyline from IX and IY with red as the secondary colour. Unlike leftpath and
    // rightpath it sets no enabled property.
    imagepath = (org.opensourcephysics.displayejs.InteractivePoligon) addElement(new org.colos.ejs.library.control.automaticcontrol.ControlLine(),"imagepath")
    	.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    	.setProperty("parent","DrawingPanel")
    	.setProperty("maxpoints","3")
    	.setProperty("x","IX")
    	.setProperty("y","IY")
    	.setProperty("enabledSecondary","false")
    	.setProperty("secondaryColor","red")
    	.setProperty("color","null")
    	.getObject();
    // Image at objx, objy that can be dragged through a model method but has no press or release
    // action. Its visibility comes from a model method.
    obj = (org.opensourcephysics.displayejs.InteractiveImage) addElement(new org.colos.ejs.library.control.displayejs.ControlImage(),"obj")
    	.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    	.setProperty("parent","DrawingPanel")
    	.setProperty("x","objx")
    	.setProperty("y","objy")
    	.setProperty("sizex","objw")
    	.setProperty("sizey","objh")
    	.setProperty("visible","%_model._method_for_obj_visible()%")
    	.setProperty("enabled","true")
    	.setProperty("dragaction","_model._method_for_obj_dragaction()")
    	.setProperty("image",_simulation.translateString("View.obj.image","\"./_data/graspingHand.gif\""))
    	.getObject();
    // Non-interactive image at imagex, imagey. Its visibility comes from a separate model method,
    // so the object and its image can be hidden independently.
    objImage = (org.opensourcephysics.displayejs.InteractiveImage) addElement(new org.colos.ejs.library.control.displayejs.ControlImage(),"objImage")
    	.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    	.setProperty("parent","DrawingPanel")
    	.setProperty("x","imagex")
    	.setProperty("y","imagey")
    	.setProperty("sizex","imagew")
    	.setProperty("sizey","imageh")
    	.setProperty("visible","%_model._method_for_objImage_visible()%")
    	.setProperty("enabled","false")
    	.setProperty("image",_simulation.translateString("View.objImage.image","\"./_data/graspingHand.gif\""))
    	.getObject();
    // Message shown only while totalreflection is true. It is anchored at its north-west corner on
    // the left edge, xmin, at a height from a model method, and its text is the model's l_msg.
    Text = (org.opensourcephysics.displayejs.InteractiveText) addElement(new org.colos.ejs.library.control.displayejs.ControlText(),"Text")
    	.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    	.setProperty("parent","DrawingPanel")
    	.setProperty("x","xmin")
    	.setProperty("y","%_model._method_for_Text_y()%")
    	.setProperty("visible","totalreflection")
    	.setProperty("enabled","false")
    	.setProperty("text",_simulation.translateString("View.Text.text","%l_msg%"))
    	.setProperty("elementposition","NORTH_WEST")
    	.getObject();
    // Records successive tracex, tracey points up to npt of them; norepeat skips a point equal to
    // the last one. Points are joined into a line only while the simulation is playing.
    TraceObj = (org.opensourcephysics.displayejs.InteractiveTrace) addElement(new org.colos.ejs.library.control.displayejs.ControlTrace(),"TraceObj")
    	.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    	.setProperty("parent","DrawingPanel")
    	.setProperty("x","tracex")
    	.setProperty("y","tracey")
    	.setProperty("maxpoints","npt")
    	.setProperty("norepeat","true")
    	.setProperty("connected","_isPlaying")
    	.setProperty("color","blue")
    	.getObject();
    // Same as TraceObj but following imagex, imagey in red, so both paths build up step by step
    // together.
    TraceImage = (org.opensourcephysics.displayejs.InteractiveTrace) addElement(new org.colos.ejs.library.control.displayejs.ControlTrace(),"TraceImage")
    	.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    	.setProperty("parent","DrawingPanel")
    	.setProperty("x","imagex")
    	.setProperty("y","imagey")
    	.setProperty("maxpoints","npt")
    	.setProperty("norepeat","true")
    	.setProperty("connected","_isPlaying")
    	.setProperty("color","red")
    	.getObject();
    // Shows textI at the top-left corner (xmin, ymax), anchored north-west so it stays inside the
    // panel. Its visibility comes from a model method.
    TextI = (org.opensourcephysics.displayejs.InteractiveText) addElement(new org.colos.ejs.library.control.displayejs.ControlText(),"TextI")
    	.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
    	.setProperty("parent","DrawingPanel")
    	.setProperty("x","xmin")
    	.setProperty("y","ymax")
    	.setProperty("visible","%_model._method_for_TextI_visible()%")
    	.setProperty("enabled","false")
    	.setProperty("text",_simulation.translateString("View.TextI.text","%textI%"))
    	.setProperty("elementposition","NORTH_WEST")
    	.getObject();
  }

  /** Reset the GUI */
  public void reset() {
    // Re-applies only the constant properties set in createControl. Properties bound to model
    // variables or methods are left alone, because the next propagateValues restores them. Frame's
    // size and Slidern1's maximum are not set again here.
    getElement("Frame")
    	.setProperty("title",_simulation.translateString("View.Frame.title","Frame"))
    	.setProperty("visible","true");
    getElement("Panel3")
    	.setProperty("size",_simulation.translateString("View.Panel3.size","70,0"));
    // Elements with no constant property to restore are only looked up.
    getElement("Panel2");
    getElement("Intensity")
    	.setProperty("text",_simulation.translateString("View.Intensity.text","show I"));
    getElement("reset");
    getElement("play");
    getElement("step")
    	.setProperty("text",_simulation.translateString("View.step.text","step"));
    // Slidern1's maximum is not set here because it comes from a model method, not from a
    // constant.
    getElement("Slidern1")
    	.setProperty("minimum","1.0")
    	.setProperty("format",_simulation.translateString("View.Slidern1.format","n1=0.00"))
    	.setProperty("orientation","VERTICAL")
    	.setProperty("size",_simulation.translateString("View.Slidern1.size","60,0"));
    getElement("Slidern2")
    	.setProperty("minimum","1.0")
    	.setProperty("maximum","3.0")
    	.setProperty("format",_simulation.translateString("View.Slidern2.format","n2=0.00"))
    	.setProperty("orientation","VERTICAL");
    getElement("DrawingPanel")
    	.setProperty("autoscaleX","false")
    	.setProperty("autoscaleY","false")
    	.setProperty("square","true");
    getElement("water")
    	.setProperty("z","0.0")
    	.setProperty("enabled","true")
    	.setProperty("style","RECTANGLE")
    	.setProperty("secondaryColor","200,220,208")
    	.setProperty("color","200,220,208");
    getElement("fish")
    	.setProperty("z","0.0")
    	.setProperty("enabled","true")
    	.setProperty("image",_simulation.translateString("View.fish.image","\"./_data/shark.gif\""));
    getElement("fishimage")
    	.setProperty("z","0.0")
    	.setProperty("enabled","false")
    	.setProperty("image",_simulation.translateString("View.fishimage.image","\"./_data/shark.gif\""));
    getElement("Particlei")
    	.setProperty("enabled","false")
    	.setProperty("style","RECTANGLE")
    	.setProperty("secondaryColor","null");
    // bg's position is the literal 0 in createControl, so it is a constant and is reset here along
    // with its anchor.
    getElement("bg")
    	.setProperty("x","0")
    	.setProperty("y","0")
    	.setProperty("enabled","true")
    	.setProperty("style","RECTANGLE")
    	.setProperty("elementposition","SOUTH");
    getElement("eye")
    	.setProperty("z","0.0")
    	.setProperty("enabled","true")
    	.setProperty("image",_simulation.translateString("View.eye.image","\"./_data/eyescan.gif\""));
    getElement("LineRXY")
    	.setProperty("maxpoints","8")
    	.setProperty("enabledSecondary","false")
    	.setProperty("secondaryColor","green")
    	.setProperty("color","null");
    getElement("leftpath")
    	.setProperty("maxpoints","3")
    	.setProperty("enabled","false")
    	.setProperty("enabledSecondary","false")
    	.setProperty("secondaryColor","blue")
    	.setProperty("color","null");
    getElement("rightpath")
    	.setProperty("maxpoints","3")
    	.setProperty("enabled","false")
    	.setProperty("enabledSecondary","false")
    	.setProperty("secondaryColor","blue")
    	.setProperty("color","null");
    getElement("imagepath")
    	.setProperty("maxpoints","3")
    	.setProperty("enabledSecondary","false")
    	.setProperty("secondaryColor","red")
    	.setProperty("color","null");
    getElement("obj")
    	.setProperty("enabled","true")
    	.setProperty("image",_simulation.translateString("View.obj.image","\"./_data/graspingHand.gif\""));
    getElement("objImage")
    	.setProperty("enabled","false")
    	.setProperty("image",_simulation.translateString("View.objImage.image","\"./_data/graspingHand.gif\""));
    getElement("Text")
    	.setProperty("enabled","false")
    	.setProperty("elementposition","NORTH_WEST");
    getElement("TraceObj")
    	.setProperty("norepeat","true")
    	.setProperty("color","blue");
    getElement("TraceImage")
    	.setProperty("norepeat","true")
    	.setProperty("color","red");
    getElement("TextI")
    	.setProperty("enabled","false")
    	.setProperty("elementposition","NORTH_WEST");
    // The superclass reset runs last, after every element has had its constants set again.
    super.reset();
  }

}
