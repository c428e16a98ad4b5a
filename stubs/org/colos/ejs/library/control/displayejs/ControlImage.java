// Stand-in for the simulation runtime: an image element, its picture a file of the model's package.
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveImage;

public class ControlImage extends ControlElement {

  private final InteractiveImage image = new InteractiveImage();

  public Object getObject () { return image; }

  protected void set (String property, Object value) {
    if (property.equals("image")) image.image = new javax.swing.ImageIcon(resource((String) value)).getImage();
    else super.set(property, value);
  }

}
