package users.ntnu.fkh.eyewatch_pkg;

import org.colos.ejs.library.Model;

/**
 * An eye looks through the water surface y = 0: at the fish while the eye is above it, at the hand
 * while the eye is under it. The model finds the light paths to both pupils and where the eye
 * believes the object is.
 */
public class eyewatch extends Model {

  public eyewatchSimulation _simulation;
  public eyewatchView _view;

  public double range, xmin, xmax, ymin, ymax, zero, t, dt, size;
  public String label;
  public double n1, n2, minimum;
  public double eyex, eyey, lefteye, righteye, eyel, eyer, eyew, eyeh;
  public double fishx, fishy, fishw, fishh, fishvx, fw, fh;
  public double objx, objy, objw, objh, objvx;
  public double fishimagex, fishimagey, fishimagew, fishimageh;
  public double imagex, imagey, imagew, imageh;
  public double[] LX = new double[3], LY = new double[3], RX = new double[3], RY = new double[3];
  public double[] IX = new double[3], IY = new double[3];
  public double[] OLX = new double[3], OLY = new double[3], ORX = new double[3], ORY = new double[3];
  public double[] RX2 = new double[5], RY2 = new double[5];
  public double escale, sc2;
  public int npt;
  public String l_play, l_pause, l_reset, l_init, l_msg, l_transimission, l_intensity, textI;
  public Object color, cwhite;
  public double r12;
  public int intensity;
  public double tracex, tracey;
  public boolean showI, totalreflection;

  /**
   * Runs as an application: the simulation's constructor builds the view and shows the frames.
   */
  public static void main (String[] _args) {
    new eyewatch();
  }

  public eyewatch () {
    new eyewatchSimulation(this, null, null, null, false);
  }

  /** Every variable to its start */
  public void reset () {
    range = 10;
    xmin = -range; xmax = range; ymin = -range; ymax = range;
    zero = 0; t = 0; dt = 0.05; npt = 300;
    n1 = 1.0; n2 = 1.33; minimum = 1e-6;
    eyex = 0; eyey = 6; eyew = 3; eyeh = 1.5; eyel = -0.5; eyer = 0.5;
    fishx = 3; fishy = -5; fw = 3; fh = 1.5; fishvx = 1;
    objx = -4; objy = 5; objw = 2; objh = 2; objvx = 1;
    l_play = "play"; l_pause = "pause"; l_reset = "reset"; l_init = "init";
    l_msg = "total internal reflection"; l_transimission = "transmission"; l_intensity = "I=";
    label = l_play;
    showI = false;
    cwhite = java.awt.Color.white;
    sc2 = 1.0;
    update();
  }

  /** Moves the fish and the hand sideways; each turns back at the edges */
  public void step () {
    t += dt;
    fishx += fishvx*dt;
    objx += objvx*dt;
    // Only an object still heading outward turns back. Otherwise one that is still past the edge
    // after turning would flip again every step and stay stuck. Example: fishx 8.65 + fw/2 1.5 =
    // 10.15 > xmax 10 while moving right, so fishvx turns negative.
    if ((fishx - fw/2 < xmin && fishvx < 0) || (fishx + fw/2 > xmax && fishvx > 0)) fishvx = -fishvx;
    if ((objx - objw/2 < xmin && objvx < 0) || (objx + objw/2 > xmax && objvx > 0)) objvx = -objvx;
    update();
  }

  /** The light paths, the image, the intensity and the total internal reflection */
  public void update () {
    lefteye = eyex + eyel;
    righteye = eyex + eyer;
    // The width takes the sign of the velocity, so the fish faces the way it swims. The sizes
    // shown use its absolute value.
    fishw = Math.copySign(fw, fishvx);
    fishh = fh;
    // The eye above the water watches the fish, under it the hand
    boolean fishWatched = eyey > 0;
    double ox = fishWatched ? fishx : objx, oy = fishWatched ? fishy : objy;
    double ow = fishWatched ? fishw : objw, oh = fishWatched ? fishh : objh;
    // Light runs from the object's medium to the eye's medium: from the fish in water (n2) to an
    // eye in air (n1), or the other way round for the hand.
    double nObject = fishWatched ? n2 : n1, nEye = fishWatched ? n1 : n2;
    double pl = surfacePoint(ox, oy, lefteye, nObject, nEye);
    double pr = surfacePoint(ox, oy, righteye, nObject, nEye);
    setPath(LX, LY, ox, oy, pl, lefteye);
    setPath(RX, RY, ox, oy, pr, righteye);
    // The lines from the pupils through their surface points, carried on, cross at the image
    double cross = (pl - lefteye) - (pr - righteye);
    // Parallel lines never meet, so the image is put on the object.
    if (cross == 0) { imagex = ox; imagey = oy; }
    else {
      double s = (righteye - lefteye)/cross;
      imagex = lefteye + s*(pl - lefteye);
      imagey = eyey*(1 - s);
    }
    IX[0] = lefteye; IX[1] = imagex; IX[2] = righteye;
    IY[0] = eyey; IY[1] = imagey; IY[2] = eyey;
    imagew = ow;
    // The height scales with apparent over true depth. keepFish and the hand's drag keep oy off 0.
    imageh = oh*imagey/oy;
    fishimagex = fishWatched ? imagex : fishx;
    fishimagey = fishWatched ? imagey : fishy;
    fishimagew = fishWatched ? imagew : fishw;
    fishimageh = fishWatched ? imageh : fishh;
    tracex = ox;
    tracey = oy;
    // Fresnel reflection at normal incidence. Example: n1 1, n2 1.33 gives r12 -0.1416, r12²
    // 0.0200 and intensity round(98.0) = 98.
    r12 = (n1 - n2)/(n1 + n2);
    intensity = fishWatched ? (int) Math.round(100*(1 - r12*r12)) : 100;
    // Integer alpha: 98% gives 128*98/100 = 125.
    color = new java.awt.Color(255, 255, 0, 128*intensity/100);
    textI = l_transimission + " " + l_intensity + intensity + "%";
    // Under the water the fish is also seen by reflection at the surface, in line with its mirror
    // point (fishx, -fishy)
    totalreflection = false;
    if (eyey < 0) {
      // The line from the pupil to the mirror point crosses y = 0 at the fraction eyey/(eyey +
      // fishy) of the way. Both terms are negative here, so the fraction lies in (0,1) and its
      // denominator is never 0.
      double ql = lefteye + (fishx - lefteye)*eyey/(eyey + fishy);
      double qr = righteye + (fishx - righteye)*eyey/(eyey + fishy);
      RX2[0] = lefteye; RX2[1] = ql; RX2[2] = fishx; RX2[3] = qr; RX2[4] = righteye;
      RY2[0] = eyey; RY2[1] = 0; RY2[2] = fishy; RY2[3] = 0; RY2[4] = eyey;
      // The text shows only when both pupils' rays are totally reflected.
      totalreflection = reflects(ql) && reflects(qr);
    }
  }

  /**
   * The point (p,0) where the light from (ox,oy) refracts into the pupil (ex,eyey):
   * nObject sin(aObject) = nEye sin(aEye), angles from the vertical, by bisection to within minimum.
   */
  private double surfacePoint (double ox, double oy, double ex, double nObject, double nEye) {
    // The refraction point lies between the object and the pupil. With ox == ex the loop is
    // skipped and the vertical ray at ox is returned.
    double a = Math.min(ox, ex), b = Math.max(ox, ex);
    while (b - a > minimum) {
      double p = (a + b)/2;
      // The left side grows with p and the right side shrinks, so bisection converges. About 25
      // halvings bring a 20-wide bracket under 1e-6.
      if (nObject*(p - ox)/Math.hypot(p - ox, oy) < nEye*(ex - p)/Math.hypot(ex - p, eyey)) a = p;
      else b = p;
    }
    return (a + b)/2;
  }

  /** Object, surface point and pupil */
  private void setPath (double[] xs, double[] ys, double ox, double oy, double p, double ex) {
    xs[0] = ox; xs[1] = p; xs[2] = ex;
    ys[0] = oy; ys[1] = 0; ys[2] = eyey;
  }

  /** Whether the fish's light is totally reflected at (q,0) */
  private boolean reflects (double q) {
    // Holds when sin ≥ n1/n2. For 1 and 1.33 that is about 48.8° from the vertical.
    return n2*Math.abs(q - fishx)/Math.hypot(q - fishx, fishy) >= n1;
  }

  public double _method_for_water_y () { return ymin/2; }

  public double _method_for_water_sizex () { return xmax - xmin; }

  public double _method_for_water_sizey () { return -ymin; }

  public double _method_for_bg_sizex () { return xmax - xmin; }

  /** The upper medium is never the denser */
  public double _method_for_Slidern1_maximum () { return n2; }

  public double _method_for_Particlei_sizex () { return Math.abs(fishimagew); }

  public double _method_for_Particlei_sizey () { return Math.abs(fishimageh); }

  public boolean _method_for_obj_visible () { return eyey < 0; }

  public boolean _method_for_objImage_visible () { return eyey < 0; }

  public boolean _method_for_LineRXY_visible () { return totalreflection; }

  public double _method_for_Text_y () { return -0.5; }

  public boolean _method_for_TextI_visible () { return showI && eyey > 0; }

  public void _method_for_eye_pressaction () { keepEye(); }

  public void _method_for_eye_dragaction () { keepEye(); }

  public void _method_for_eye_action () { keepEye(); }

  public void _method_for_fish_pressaction () { keepFish(); }

  public void _method_for_fish_dragaction () { keepFish(); }

  public void _method_for_fish_action () { keepFish(); }

  /** The hand stays in the air */
  public void _method_for_obj_dragaction () {
    objy = Math.max(objy, objh/2);
    update();
  }

  public void _method_for_play_action () {
    // The label names what the button does next.
    if (_simulation.isPlaying()) {
      _simulation.pause();
      label = l_play;
    }
    else {
      _simulation.play();
      label = l_pause;
    }
  }

  public void _method_for_step_action () { _simulation.step(); }

  public void _method_for_reset_action () { _simulation.reset(); }

  /** The eye stays off the surface */
  private void keepEye () {
    // A pupil at eyey 0 would leave the light paths undefined. Example: eyeh 1.5 and eyey 0.3 give
    // 0.75; a positive 0 goes above the surface.
    if (Math.abs(eyey) < eyeh/2) eyey = Math.copySign(eyeh/2, eyey);
    update();
  }

  /** The fish stays under water */
  private void keepFish () {
    fishy = Math.min(fishy, -fh/2);
    update();
  }

}
