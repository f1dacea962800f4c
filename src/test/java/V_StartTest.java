/*
 * Starts the program in both ways, through main and through the applet's init. Each test finds the
 * opened window by its title, which names the start mode, and disposes it at the end.
 */
import static org.junit.Assert.*;

import javax.swing.JTextField;
import org.junit.Test;

public class V_StartTest {

  @Test
  public void alsApplicationOeffnetFensterMitBeispieltext() throws Exception {
    V_Start.main(new String[0]);
    V_Oberflaeche fenster = Fenster.finde("Vigenère-Übung (als Application)");
    assertNotNull(fenster);
    assertTrue(fenster.isVisible());
    // Started through main, the plaintext field already holds a sample sentence.
    JTextField klar = Fenster.feld(fenster, "jTfKlar");
    assertEquals("Hier steht ein laengerer Beispieltext zum Verschluesseln mit Vigenere",
        klar.getText());
    fenster.dispose();
  }

  @Test
  public void alsAppletOeffnetFenster() {
    new V_Start().init();
    V_Oberflaeche fenster = Fenster.finde("Vigenère-Übung (als Applet)");
    assertNotNull(fenster);
    assertTrue(fenster.isVisible());
    fenster.dispose();
  }
} // end class V_StartTest
