/*
 * Connects an EJS simulation to its eyewatch model and view. The constructor links model and
 * simulation, builds the eyewatchView, sets the frame rate and playback mode, resets, and
 * registers an intro page. The single window "Frame" is both the whole window list and the main
 * window. setViewLocale pushes translated titles, sizes, slider formats and image paths into named
 * view elements, then lets the superclass finish.
 */
package users.ntnu.fkh.eyewatch_pkg;

import java.awt.Frame;
import java.net.URL;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;
import org.opensourcephysics.tools.ToolForData;
import org.opensourcephysics.tools.ToolForDataFull;

class eyewatchSimulation extends Simulation {
  static { // static block: executed on load
    ToolForData.setTool(new ToolForDataFull()); // full data tools
  }

  public eyewatchSimulation (eyewatch _model, 
          String _view, Frame _frame, URL _codebase, boolean _autoplay) {
    translatorUtil = new TranslatorUtilClass(this);
    videoUtil = new VideoUtilClass();
    // The flag comes from the osp_ejs system property; if reading it throws, such as a
    // SecurityException, the flag falls back to false rather than stopping construction.
    try {setUnderEjs("true".equals(java.lang.System.getProperty("osp_ejs")));} catch (Exception _exc) { setUnderEjs(false);}
    setCodebase ( _codebase );
    setModel ( _model );
    // The model gets its back-reference to this simulation before the view is built; the new view
    // is stored both here and in the model's _view field.
    _model._simulation = this;
    setView ( _model._view = new eyewatchView(this, _view, _frame));
    // In applet mode the applet takes over the window named "Frame".
    if ( _model._isApplet() ) _model._getApplet().captureWindow ( _model, "Frame" );
    // With 20 frames per second and one step per display, playback advances 20 model steps each
    // second.
    setFPS(20);
    setStepsPerDisplay(1);
    // Autoplay is set before reset(), so an autoplay simulation starts playing and one without
    // starts paused and stays paused after every reset.
    if(_autoplay) {
      setAutoplay(true);
      reset();
    }
    else {
      reset();
      setAutoplay(false);
    }
    addDescriptionPage("Intro Page","eyewatch_Intro 1.html",558,320);
  }

  /**
   * Builds a new list on every call holding only "Frame", the same name getMainWindow returns.
   */
  public  java.util.ArrayList getWindowsList () {
    java.util.ArrayList vec = new java.util.ArrayList();
    vec.add("Frame");
    return vec;
  }

  public String getMainWindow () { return "Frame"; }

  protected void setViewLocale () {
    // Each translateString pairs a lookup key with default text; setProperty returns the element,
    // so calls chain. The Frame size and image defaults keep quotes inside the string, unlike
    // Panel3's plain "70,0".
    getView().getElement("Frame")
        .setProperty("title",translateString("View.Frame.title","Frame"))
        .setProperty("size",translateString("View.Frame.size","\"543,480\""))
        ;
    getView().getElement("Panel3")
        .setProperty("size",translateString("View.Panel3.size","70,0"))
        ;
    getView().getElement("Panel2")
        ;
    getView().getElement("Intensity")
        .setProperty("text",translateString("View.Intensity.text","show I"))
        ;
    getView().getElement("reset")
        ;
    getView().getElement("play")
        ;
    getView().getElement("step")
        .setProperty("text",translateString("View.step.text","step"))
        ;
    getView().getElement("Slidern1")
        .setProperty("format",translateString("View.Slidern1.format","n1=0.00"))
        .setProperty("size",translateString("View.Slidern1.size","60,0"))
        ;
    getView().getElement("Slidern2")
        .setProperty("format",translateString("View.Slidern2.format","n2=0.00"))
        ;
    getView().getElement("DrawingPanel")
        ;
    getView().getElement("water")
        ;
    getView().getElement("fish")
        .setProperty("image",translateString("View.fish.image","\"./_data/shark.gif\""))
        ;
    getView().getElement("fishimage")
        .setProperty("image",translateString("View.fishimage.image","\"./_data/shark.gif\""))
        ;
    getView().getElement("Particlei")
        ;
    getView().getElement("bg")
        ;
    getView().getElement("eye")
        .setProperty("image",translateString("View.eye.image","\"./_data/eyescan.gif\""))
        ;
    getView().getElement("LineRXY")
        ;
    getView().getElement("leftpath")
        ;
    getView().getElement("rightpath")
        ;
    getView().getElement("imagepath")
        ;
    getView().getElement("obj")
        .setProperty("image",translateString("View.obj.image","\"./_data/graspingHand.gif\""))
        ;
    getView().getElement("objImage")
        .setProperty("image",translateString("View.objImage.image","\"./_data/graspingHand.gif\""))
        ;
    getView().getElement("Text")
        ;
    getView().getElement("TraceObj")
        ;
    getView().getElement("TraceImage")
        ;
    getView().getElement("TextI")
        ;
    // The superclass call comes last, after every element above has its properties set.
    super.setViewLocale();
  }

}
