/**
 * Steht für den Applet-Host (Browser oder appletviewer), den es für Java-Applets nicht mehr gibt:
 * ruft wie dieser init() des Applets V_Start auf.
 */
public class V_AppletStart {

  public static void main(String[] args) {
    // Only init() runs here; the applet is never put into a container.
    new V_Start().init();
  }
} // end class V_AppletStart
