/**
 * Vigenère: Teiltexte - Erstellung und Häufigkeit (auch zur Schlüsselbestimmung)
 */
public class V_Teiltexte {

  /**
   * Sortieren des Geheimtextes in mögliche Teil-Texte um eine vermutete
   * Schlüssellänge zu bestätigen. 
   */
  public String zerlege(String geheimtext, int länge) {
    String geheim = geheimtext.toLowerCase();
    int[] häufig = new int[26];
    String ausgabe = "";
    String auswertung = "";
    // einzelne Teiltexte zusammenstellen und auswerten
    for (int j = 0; j < länge; j++) {
      // Counts are reset for each class so that every line reports only its own subtext.
      häufig = aufNull(häufig);
      for (int i = 0; i < geheim.length(); i++) { 
        // Adding länge keeps the left side non-negative, because i−j can be negative for i < j;
        // e.g. länge 3, j 2: positions 2, 5, 8 belong to line 2.
        if ((i-j + länge)  % länge == 0) {
          // The original character is shown unchanged in case; the counting uses the lowercased
          // copy.
          ausgabe += geheimtext.charAt(i);
          char bst = geheim.charAt(i);
          if (bst >= 'a' && bst <= 'z') {
            häufig[bst - 97]++;
          }
        } else {
          ausgabe += '~';                  // nicht zum Teiltext gehörig
        }      
      }
      // nur mehrfach vorkommende Buchstaben des Teiltextes ausgeben
      auswertung += j + ":";
      for (int k = 0; k < 26; k++) {
        // Letters seen only once are left out, e.g. "3e 2x" lists only repeated letters.
        if (häufig[k] > 1) {
          auswertung += " " + häufig[k] + (char) (k + 97);
        }     
      }        
      auswertung += ";  ";
      ausgabe += "\n";
    }
    return ausgabe + auswertung + "\n\n";
  }

  // Subroutine für evtl.mehrmaligen Aufruf zum Auffüllen mit Nullen
  private int[] aufNull(int[] zähler) {
    for (int i = 0; i < 26; i++) {
      zähler[i] = 0;
    }
    return zähler;
  }


} // end class V_Teiltexte
