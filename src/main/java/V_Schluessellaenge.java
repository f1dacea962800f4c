/**
 * Vigenère: Schlüssellänge
 */
public class V_Schluessellaenge {

  /** Aufbau Strings aus n mal vorgegebenem Teil */
  private String fuelle(String teil, int anzahl) {
    String ergebnis = "";
    for (int i = 0; i < anzahl; i++) {
      ergebnis += teil;
    }
    return ergebnis;
  }

  /** Kasiski-I:
   * Suche nach wiederholten Buchstabengruppen (4, 3 und 2 Buchstaben) und ihren Positionen
   */
  public String kasiki1(String geheimtext) {
    String ausgabe1 = "Kasiski-I (Wdh. von Buchstabengruppen)\n";
    String ausgabe2 = "  " + geheimtext + "\n";
    // One blank per cipher character, so a caret at index i sits under character i, shifted by the
    // two-space indent used for the text line.
    String ausgabe3 = fuelle(" ", geheimtext.length()); // Markierungszeile unter dem Text
    String ausgabe4 = "";
    String geheim = geheimtext.toLowerCase();
  
    for (int gl = 4; gl > 1; gl--) {    // für 4er,3er,2er-Gruppen (gl-Länge)
      // The upper bound excludes the last group that ends at the string end.
      for (int i = 0; i < geheim.length() - gl; i++) {
        String gruppe = geheim.substring(i, i + gl);
        if (gruppe.indexOf(' ') >= 0) {
          continue;      // keine Buchstabenfolge (wegen Leerzeichen)
        }
        // Skips groups already listed, including shorter groups contained in an already listed
        // longer group, e.g. "ab" inside "abcd".
        if (ausgabe4.indexOf(gruppe) >= 0) { // liegt schon Wdh. vor?
          continue;  // Einsparung von Wdh.
        }
        int pos = geheim.indexOf(gruppe, i + 1);
        while (pos >= 0) {                       // weitere mögliche Positionen
          // Marks both the first occurrence and each repeat; a caret already set stays set.
          ausgabe3 = ausgabe3.substring(0, i) + "^" + ausgabe3.substring(i + 1);
          ausgabe3 = ausgabe3.substring(0, pos) + "^" + ausgabe3.substring(pos + 1);
          if (ausgabe4.indexOf(gruppe) < 0) { // 1. Mal für Neue Gruppe
            // Entry format "group-first-next", e.g. "  abc-3-15" for "abc" at index 3 repeating at
            // index 15; further repeats append "-pos".
            ausgabe4 += "  " + gruppe + "-" + i + "-" + pos;
          } else {                           // ff. wiederholte Gruppen
            ausgabe4 += "-" + pos;
          }
          pos = geheim.indexOf(gruppe, pos + 1);
        }
      }
    }
    // ausgabe4 is either empty or starts with two spaces and a group, so a length below 2 means no
    // repeats were found.
    if (ausgabe4.length() < 2) {
      return ausgabe1 + ausgabe2 + "  (keine Wdh. von 4er/3er/2er-Buchstabengruppen gefunden)\n\n";
    } else {
      return ausgabe1 + ausgabe2 + "  " + ausgabe3 + "\n" + ausgabe4 + "\n\n";
    }
  }

  /** Kasiski-II:
   * Autokorrelation
   * die k-te Komponente(Buchstabe) des ursprünglichen mit der des verschobenen Textes vergleichen
   */
  public String kasiki2(String geheimtext) {
    String ausgabe = "Kasiski-II (Autokorrelation)\n";
    String geheim = geheimtext.toLowerCase();
    int länge = geheim.length();
    // Shift counts 1 to 6, matching the key length range accepted by the Zerlegen button, but no
    // more than the text length.
    for (int v = 1; v < 7 && v <= länge; v++) {          // Verschiebungen max. 6
      int zähler = 0;
      // Rotates right by v, e.g. "abcdef" with v=2 gives "efabcd".
      String verschoben = geheim.substring(länge - v) + geheim.substring(0, länge - v);
      String ausgabe3 = fuelle(" ", geheimtext.length());  // Markierungszeile unter dem Text
      for (int i = 0; i < länge; i++) {
        if (geheim.charAt(i) == verschoben.charAt(i)
           && geheim.charAt(i) >= 'a' && geheim.charAt(i) <= 'z') {
          zähler++;
          ausgabe3 = ausgabe3.substring(0, i) + "^" + ausgabe3.substring(i + 1);
        }
      }
      ausgabe += "0 " + geheim + "\n" + v + " " + verschoben + "\n  " 
             + ausgabe3 + " (" + zähler + ")\n";
    }
    return ausgabe;
  }

  /** 
   * Friedman
   * Koinzidenzindex k
   */
  public String friedman(String geheimtext) {
    String geheim = geheimtext.toLowerCase();
    int zähler = 0;
    int[] häufig = new int[26];
    for (int j = 0; j < 26; j++) {
      häufig[j] = 0;
    }
    // Auszählung
    for (int i = 0; i < geheim.length(); i++) {
      char bst = geheim.charAt(i);
      if (bst >= 'a' && bst <= 'z') {
        zähler++;
        häufig[bst - 97]++;
      }
    }
    double kappa = 0.0;
    double kappa_e = 0.0;
    for (int j = 0; j < 26; j++) {
      kappa += häufig[j] * (häufig[j] - 1);
      kappa_e += häufig[j] * häufig[j];
    }
    // 1.0 forces floating-point division; with fewer than two letters the divisor is zero and the
    // result is NaN or infinite.
    kappa /= zähler * (zähler - 1.0);
    kappa_e /= zähler * zähler;
    
    return "Friedman: kappa=" + kurz(kappa) + " (bzw. nach vereinfachter kappa-Formel: "
        + kurz(kappa_e) + "),\nSchlüssellänge x="
        + kurz(0.0377 * zähler / (kappa * (zähler - 1) - 0.0385 * zähler + 0.0762))
        + "(am besten) bzw. (ungenaues kappa in guter Längenformel)\n " 
        + kurz(0.0377 / (kappa - 0.0385))
        + " od. (ungenaues kappa in Längen-Näherungsformel) "
        + kurz(0.0377 / (kappa_e - 0.0385)) + "\n";
  }

  // für Friedman: Rundung auf 4 Nachkommastellen und Ausgabe der ersten 5+(Punkt) Zeichen
  private String kurz(double zahl) {
    // Adding half of the fourth decimal place turns the truncation below into rounding, e.g.
    // 0.06543 becomes "0.0654" and 0.06547 becomes "0.0655".
    String ausgabe = "" + (zahl + 0.00005);
    // Keeps the first six characters; a shorter string form such as "NaN" (fewer than two letters)
    // stays whole, and values of 10 or more lose decimals.
    ausgabe = ausgabe.substring(0, Math.min(6, ausgabe.length()));
    return ausgabe;
  }

} // end class V_Schluessellaenge
