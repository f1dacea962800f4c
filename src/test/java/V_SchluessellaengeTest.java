import static org.junit.Assert.*;

import org.junit.Test;

/**
 * Calls V_Schluessellaenge directly on strings, without a window.
 */
public class V_SchluessellaengeTest {

  V_Schluessellaenge sL = new V_Schluessellaenge();

  @Test
  public void kasiski1ListetGruppeMitAllenPositionen() {
    // "ab" steht (ohne Beachtung der Groß-/Kleinschreibung) an 0, 3 und 6
    assertEquals("Kasiski-I (Wdh. von Buchstabengruppen)\n  abxAByab\n  ^  ^  ^ \n  ab-0-3-6\n\n",
        sL.kasiki1("abxAByab"));
  }

  /**
   * Text with no repeated group is still echoed before the message.
   */
  @Test
  public void kasiski1OhneWiederholung() {
    // "a " und " a" wiederholen sich, enthalten aber ein Leerzeichen
    assertEquals("Kasiski-I (Wdh. von Buchstabengruppen)\n  a a a\n"
        + "  (keine Wdh. von 4er/3er/2er-Buchstabengruppen gefunden)\n\n", sL.kasiki1("a a a"));
  }

  /**
   * Each block repeats shift 0 above the shifted line. '^' marks equal letters, and the bracket
   * holds their count.
   */
  @Test
  public void kasiski2ZaehltNurGleicheBuchstaben() {
    // um 3 verschoben stimmen alle 6 Zeichen überein, die beiden '-' zählen nicht
    assertTrue(sL.kasiki2("Ab-aB-").contains("0 ab-ab-\n3 ab-ab-\n  ^^ ^^  (4)\n"));
    // kürzerer Text als 6 Zeichen: nur Verschiebungen bis zur Textlänge
    assertEquals("Kasiski-II (Autokorrelation)\n0 ab\n1 ba\n     (0)\n0 ab\n2 ab\n  ^^ (2)\n",
        sL.kasiki2("ab"));
  }

  /**
   * Spaces, '-' and case are dropped before counting, so "Ab a-B" counts as a,b,a,b.
   */
  @Test
  public void friedman() {
    // Buchstaben a,b,a,b: N=4, kappa = (2*1+2*1)/(4*3), vereinfacht (4+4)/16,
    // x = 0.0377*4/(1/3*3 - 0.0385*4 + 0.0762), 0.0377/(1/3 - 0.0385), 0.0377/(0.5 - 0.0385)
    assertEquals("Friedman: kappa=0.3333 (bzw. nach vereinfachter kappa-Formel: 0.5000),\n"
        + "Schlüssellänge x=0.1635(am besten) bzw. (ungenaues kappa in guter Längenformel)\n"
        + " 0.1279 od. (ungenaues kappa in Längen-Näherungsformel) 0.0817\n",
        sL.friedman("Ab a-B"));
    // ohne Buchstaben ist kappa nicht bestimmt
    assertTrue(sL.friedman("1 2").startsWith("Friedman: kappa=NaN (bzw. nach vereinfachter kappa-Formel: NaN)"));
  }
} // end class V_SchluessellaengeTest
