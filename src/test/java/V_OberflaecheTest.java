/*
 * Drives a V_Oberflaeche window the way a user would, and checks the texts it shows afterwards.
 * Private text fields and buttons are reached by name through Fenster.feld. JUnit builds a new
 * instance per test, so each test gets a fresh window, which schliessen disposes.
 */
import static org.junit.Assert.*;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.text.JTextComponent;
import org.junit.After;
import org.junit.Test;

/**
 * Die Knöpfe und Felder der Oberfläche so bedienen, wie es ein Benutzer tut.
 */
public class V_OberflaecheTest {

  V_Oberflaeche fenster = new V_Oberflaeche("Test");

  @After
  public void schliessen() {
    fenster.dispose();
  }

  private void setze(String feld, String text) throws Exception {
    ((JTextComponent) Fenster.feld(fenster, feld)).setText(text);
  }

  private void klick(String knopf) throws Exception {
    ((AbstractButton) Fenster.feld(fenster, knopf)).doClick();
  }

  private String text(String feld) throws Exception {
    Object f = Fenster.feld(fenster, feld);
    // Handles both kinds of target: JLabel fields such as the change markers, and text components.
    return f instanceof JLabel ? ((JLabel) f).getText() : ((JTextComponent) f).getText();
  }

  @Test
  public void verschluesseln() throws Exception {
    setze("jTfKlar", "Ab, z");
    setze("jTfSchluessel", "bcd");
    klick("jBtVerschluesseln");
    // A+B=B, b+C=d, ',' und ' ' bleiben, rücken den Schlüssel aber weiter (D, B): z+C=b
    assertEquals("Bd, b", text("jTfGeheim"));

    setze("jTfSchluessel", "");
    klick("jBtVerschluesseln");
    // With an empty key, the error message is written into the ciphertext field.
    assertEquals("** Erst Klartext und Schlüssel eingeben! **", text("jTfGeheim"));

    setze("jTfSchluessel", "12");
    klick("jBtVerschluesseln");
    // A key made of digits is rejected, because the key must consist of letters.
    assertEquals("** Schlüssel muss aus Buchstaben bestehen **", text("jTfGeheim"));
  }

  @Test
  public void entschluesseln() throws Exception {
    setze("jTfGeheim", "Bd, b");
    setze("jTfSchluessel", "bcd");
    klick("jBtEntschluesseln");
    assertEquals("Ab, z", text("jTfKlar"));

    setze("jTfSchluessel", "");
    klick("jBtEntschluesseln");
    // When decrypting, an empty key is answered inside the key field itself, not in jTfKlar.
    assertEquals("** ? **", text("jTfSchluessel"));
  }

  @Test
  public void analysieren() throws Exception {
    klick("jBtAnalysieren");
    assertEquals("** Erst Geheimtext erzeugen oder eingeben! **", text("jTaAusgabeL"));

    setze("jTfGeheim", "abcabc");
    klick("jBtAnalysieren");
    String ausgabe = text("jTaAusgabeL");
    assertTrue(ausgabe.startsWith("Kasiski-I (Wdh. von Buchstabengruppen)\n  abcabc\n"));
    int k2 = ausgabe.indexOf("Kasiski-II (Autokorrelation)\n0 abcabc\n1 cabcab\n");
    // For abcabc, each of a, b and c occurs twice among 6 letters, so kappa = 3·2/(6·5) = 6/30 =
    // 0.2000.
    int f = ausgabe.indexOf("Friedman: kappa=0.2000");
    // 0 < k2 puts Kasiski-II after the Kasiski-I header, and k2 < f puts Friedman last.
    assertTrue(0 < k2 && k2 < f);
  }

  @Test
  public void zerlegen() throws Exception {
    setze("jTfGeheim", "AbcaBca");
    setze("jTfLaenge", "7");
    klick("jBtZerlegen");
    assertEquals("** Erst Schlüssellänge 1..6  eingeben! **", text("jTaAusgabeH"));

    setze("jTfLaenge", "3");
    klick("jBtZerlegen");
    // Row r keeps positions r, r+3 and r+6 and masks the rest with '~'. Counts ignore case, so row
    // 0 (A, a, a) gives 3a.
    assertEquals("A~~a~~a\n~b~~B~~\n~~c~~c~\n0: 3a;  1: 2b;  2: 2c;  \n\n", text("jTaAusgabeH"));
  }

  @Test
  public void aenderungenWerdenMarkiert() throws Exception {
    setze("jTfGeheim", "xyz");
    setze("jTfKlar", "abc");
    // Entering plaintext clears the ciphertext, and entering ciphertext clears the plaintext.
    assertEquals("", text("jTfGeheim"));
    setze("jTfGeheim", "xyz");
    assertEquals("", text("jTfKlar"));

    setze("jTfKlar", "abc");
    setze("jTfSchluessel", "b");
    klick("jBtVerschluesseln");
    assertEquals("", text("jLbSchluesselAenderung"));
    setze("jTfSchluessel", "c");
    // The marker is empty right after encrypting and becomes '*' once the key is edited.
    assertEquals("*", text("jLbSchluesselAenderung"));

    setze("jTfGeheim", "AbcaBca");
    setze("jTfLaenge", "3");
    klick("jBtAnalysieren");
    klick("jBtZerlegen");
    assertEquals("", text("jLbGeheimtextAenderung1"));
    assertEquals("", text("jLbGeheimtextAenderung2"));
    setze("jTfGeheim", "AbcaBcb");
    assertEquals("*", text("jLbGeheimtextAenderung1"));
    assertEquals("*", text("jLbGeheimtextAenderung2"));
  }
} // end class V_OberflaecheTest
