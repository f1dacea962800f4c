import javax.swing.JApplet;

/**
 * Vigenère: Start  - als Application oder Applet
 */
public class V_Start  extends JApplet {

  public static void main(String[] args) { 
    // Either entry point creates the same frame; only the title differs.
    new V_Oberflaeche("Vigenère-Übung (als Application)");
  } 
  public void init() { 
    new V_Oberflaeche("Vigenère-Übung (als Applet)");  // Aufruf mit Applet-Zusatztext
  }
} // end class V_Start
