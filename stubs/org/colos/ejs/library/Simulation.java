// Stand-in for the simulation runtime: runs a model and keeps its view up to date.
package org.colos.ejs.library;

import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;

public abstract class Simulation {

  protected TranslatorUtilClass translatorUtil;
  protected VideoUtilClass videoUtil;

  private Model model;
  private View view;
  private int fps = 10, stepsPerDisplay = 1;
  private boolean autoplay;
  private javax.swing.Timer timer;

  /** There is no authoring tool here */
  public void setUnderEjs (boolean underEjs) { }

  /** Files are read from the model's package, whatever the codebase */
  public void setCodebase (java.net.URL codebase) { }

  public void setModel (Model model) { this.model = model; }

  public Model getModel () { return model; }

  /** Stores the view and gives it its translated texts */
  public void setView (View view) {
    this.view = view;
    setViewLocale();
  }

  public View getView () { return view; }

  public void setFPS (int fps) { this.fps = fps; }

  public void setStepsPerDisplay (int steps) { stepsPerDisplay = steps; }

  public void setAutoplay (boolean autoplay) { this.autoplay = autoplay; }

  public void play () {
    pause();
    timer = new javax.swing.Timer(1000/fps, e -> {
      for (int i = 0; i < stepsPerDisplay; i++) model.step();
      view.update();
    });
    timer.start();
  }

  public void pause () {
    if (timer != null) timer.stop();
  }

  public boolean isPlaying () { return timer != null && timer.isRunning(); }

  public boolean isPaused () { return !isPlaying(); }

  public void step () {
    model.step();
    view.update();
  }

  public void reset () {
    pause();
    model.reset();
    view.reset();
    update();
    if (autoplay) play();
  }

  public void update () {
    model.update();
    view.update();
  }

  public void updateAfterModelAction () { update(); }

  /** Copies one variable of the view into the model */
  public void apply (String variable) { view.read(variable); }

  /** No translations ship: the default it is */
  public String translateString (String key, String defaultValue) { return defaultValue; }

  /** Nothing of its own to translate */
  protected void setViewLocale () { }

  /** Shows an HTML page of the model's package in a window of its own */
  public void addDescriptionPage (String title, String file, int width, int height) {
    javax.swing.JFrame page = new javax.swing.JFrame(title);
    try {
      page.add(new javax.swing.JScrollPane(new javax.swing.JEditorPane(model.getClass().getResource(file))));
    } catch (java.io.IOException exc) { throw new java.io.UncheckedIOException(exc); }
    page.setSize(width, height);
    page.setVisible(true);
  }

}
