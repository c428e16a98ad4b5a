// Stand-in for the simulation runtime: data tools are not rebuilt here.
package org.opensourcephysics.tools;

public class ToolForData {

  public static void setTool (ToolForData tool) { }

}
