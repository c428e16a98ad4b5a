/*
 * Starts the program the way main does, then drives it only through its buttons, sliders and mouse
 * drags on the drawing panel, and checks the model's fields and the view elements' properties
 * afterwards. Each action runs on the Swing event thread and waits there, so the model has settled
 * before any assert reads it. Drag positions are given in the drawing's units and turned into
 * pixels by the panel, which is why the start waits for the panel's layout. After each test the
 * timer is stopped and every window is closed, so no test sees another's state.
 */
package users.ntnu.fkh.eyewatch_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** Drives the program, started as main starts it, through its widgets and the mouse. Needs a display. */
public class eyewatchTest {

  private eyewatch model;
  private eyewatchView view;

  @Before
  public void start () throws Exception {
    model = new eyewatch();
    // The loop below runs empty tasks on the event thread until the panel has a height, so xToPix
    // and yToPix give real pixels for the drags.
    view = model._view;
    while (view.DrawingPanel.getHeight() == 0) onEdt(() -> { });
  }

  @After
  public void close () throws Exception {
    // Pausing first keeps the timer from stepping the model while its windows are being disposed.
    onEdt(() -> {
      model._simulation.pause();
      for (Frame frame : Frame.getFrames()) frame.dispose();
    });
  }

  @Test
  public void startShowsTheWindowAndTheFishImageAboveTheFish () {
    assertEquals("Frame", ((Frame) view.Frame).getTitle());
    assertTrue(view.DrawingPanel.isShowing() && view.Intensity.isShowing() && view.Slidern1.isShowing() && view.Slidern2.isShowing());
    assertEquals("reset play step show I", view.reset.getText() + " " + view.play.getText() + " " + view.step.getText() + " " + view.Intensity.getText());
    boolean intro = false;
    for (Frame frame : Frame.getFrames()) intro |= frame.isShowing() && frame.getTitle().equals("Intro Page");
    assertTrue(intro);
    // At the start the fish is at depth -5 and the eye is at (0,6), so the image must lie between
    // the fish and the surface.
    assertTrue(model.fishy < model.fishimagey && model.fishimagey < 0);
  }

  @Test
  public void draggingTheEyeMovesThePathsByTheLawOfRefraction () throws Exception {
    // The drag starts on the eye's start point; the 0.1 tolerance allows for rounding to whole
    // pixels.
    drag(0, 6, -4, 3);
    assertEquals(-4, model.eyex, 0.1);
    assertEquals(3, model.eyey, 0.1);
    assertEquals(model.eyex - 0.5, model.LX[2], 1e-9);
    // With the eye above the water, the light leaves the water (n2) and enters the air (n1).
    assertSnell(model.LX, model.LY, model.n2, model.n1);
    assertSnell(model.RX, model.RY, model.n2, model.n1);
  }

  @Test
  public void underWaterTheEyeSeesTheHandAboveWhereItIs () throws Exception {
    // At y = -4 the eye is under the water, so it watches the hand and the light goes from air
    // (n1) into water (n2).
    drag(0, 6, -2, -4);
    assertTrue(view.obj.visible && view.objImage.visible);
    assertTrue(model.imagey > model.objy);
    assertSnell(model.LX, model.LY, model.n1, model.n2);
  }

  @Test
  public void theFishStaysInTheWater () throws Exception {
    // keepFish limits fishy to -fh/2 = -0.75; Math.min returns that exact value, so the tolerance
    // is 0.
    drag(3, -5, 3, 4);
    assertEquals(-model.fh/2, model.fishy, 0);
  }

  @Test
  public void theHandStaysInTheAir () throws Exception {
    drag(0, 6, -2, -4);
    drag(-4, 5, -6, -3);
    assertEquals(-6, model.objx, 0.1);
    assertEquals(model.objh/2, model.objy, 0);
  }

  @Test
  public void theIndicesSetTheImageDepth () throws Exception {
    double depth = model.fishimagey;
    // A larger n2 bends the light more, which brings the fish's image up towards the surface.
    onEdt(() -> view.Slidern2.setValue(view.Slidern2.getMaximum()));
    assertEquals(3, model.n2, 1e-9);
    assertTrue(model.fishimagey > depth);
    // With n1 equal to n2 the light is not bent, so the image falls on the fish itself, up to the
    // bisection's error.
    onEdt(() -> view.Slidern1.setValue(view.Slidern1.getMaximum()));
    assertEquals(3, model.n1, 1e-9);
    assertEquals(model.fishy, model.fishimagey, 1e-3);
  }

  @Test
  public void playRunsTheTimeAndStepAdvancesOneStep () throws Exception {
    onEdt(view.play::doClick);
    assertEquals("pause", view.play.getText());
    assertFalse(view.step.isEnabled());
    Thread.sleep(300);
    onEdt(view.play::doClick);
    assertEquals("play", view.play.getText());
    assertTrue(view.step.isEnabled());
    double t = model.t;
    assertTrue(t > 0);
    onEdt(view.step::doClick);
    assertEquals(t + model.dt, model.t, 1e-9);
  }

  @Test
  public void theFishTurnsBackAtTheEdge () throws Exception {
    // At x = 8.6 a step gives 8.65, whose right edge 8.65 + 1.5 lies past xmax = 10, so fishvx
    // turns to -1 and fishw becomes -fw.
    drag(3, -5, 8.6, -5);
    onEdt(view.step::doClick);
    assertEquals(-model.fw, model.fishw, 0);
    double x = model.fishx;
    onEdt(view.step::doClick);
    assertTrue(model.fishx < x);
  }

  @Test
  public void resetRestoresTheStartAndEmptiesTheTraces () throws Exception {
    drag(0, 6, -4, 3);
    onEdt(view.step::doClick);
    onEdt(view.reset::doClick);
    assertEquals(0, model.t, 0);
    assertEquals(0, model.eyex, 0);
    assertEquals(3, model.fishx, 0);
    // Reset empties the trace, and the update that follows adds a single point.
    assertEquals(1, view.TraceObj.points.size());
  }

  @Test
  public void resetLeavesThePausedProgramPaused () throws Exception {
    onEdt(view.play::doClick);
    onEdt(view.reset::doClick);
    Thread.sleep(200);
    assertTrue(model._simulation.isPaused());
    assertEquals("play", view.play.getText());
    assertTrue(view.step.isEnabled());
  }

  @Test
  public void showIShowsTheTransmittedIntensity () throws Exception {
    // r12 = (1 - 1.33)/2.33 ≈ -0.142, and 100(1 - 0.020) = 97.99, which rounds to 98.
    onEdt(view.Intensity::doClick);
    assertTrue(model.showI && view.Particlei.visible && view.TextI.visible);
    assertEquals("transmission I=98%", view.TextI.text);
  }

  @Test
  public void farToTheSideUnderWaterTheFishIsTotallyReflected () throws Exception {
    // With the fish at x = -5 and the eye at (8,-1), the reflection points are about 5.42 and
    // 6.25; there n2 sin ≈ 1.20 and 1.22, both at least n1. From (-3,-1) the left point is -3.25,
    // where n2 sin ≈ 0.44.
    drag(3, -5, -5, -5);
    drag(0, 6, 8, -1);
    assertTrue(model.totalreflection && view.Text.visible && view.LineRXY.visible);
    drag(8, -1, -3, -1);
    assertFalse(model.totalreflection || view.Text.visible);
  }

  /** n sin(angle from the vertical) is the same on both sides of the surface point */
  private static void assertSnell (double[] xs, double[] ys, double nObject, double nEye) {
    double p = xs[1];
    double sinObject = (p - xs[0])/Math.hypot(p - xs[0], ys[0]), sinEye = (xs[2] - p)/Math.hypot(xs[2] - p, ys[2]);
    assertEquals(nObject*sinObject, nEye*sinEye, 1e-5);
  }

  /** Presses at (x,y), drags to (toX,toY) and releases there, in the drawing's units */
  private void drag (double x, double y, double toX, double toY) throws Exception {
    onEdt(() -> {
      mouse(MouseEvent.MOUSE_PRESSED, x, y);
      mouse(MouseEvent.MOUSE_DRAGGED, (x + toX)/2, (y + toY)/2);
      mouse(MouseEvent.MOUSE_DRAGGED, toX, toY);
      mouse(MouseEvent.MOUSE_RELEASED, toX, toY);
    });
  }

  private void mouse (int id, double x, double y) {
    DrawingPanel2D panel = view.DrawingPanel;
    panel.dispatchEvent(new MouseEvent(panel, id, System.currentTimeMillis(), 0, (int) Math.round(panel.xToPix(x)),
        (int) Math.round(panel.yToPix(y)), 1, false, MouseEvent.BUTTON1));
  }

  /**
   * invokeAndWait blocks until the task has finished on the event thread and rethrows its failure
   * wrapped.
   */
  private static void onEdt (Runnable runnable) throws Exception { SwingUtilities.invokeAndWait(runnable); }

}
