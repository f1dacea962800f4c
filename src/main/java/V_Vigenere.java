/**
 * Vigenère: Verschlüsseln und Entschlüsseln
 */
public class V_Vigenere {
  
  /**
   * Verschlüsseln Text mit gegebenem Schlüssel.
   * Groß- (65-90) bzw. Kleinbuchstaben (97-122) werden modulo 26 verschoben.
   */
  public String verschlüssele(String klartext, String schlüssel) {
    // Upper-casing lets lower-case key letters count, and anything outside A–Z, such as digits,
    // spaces or umlauts, is then dropped; for example, the key "k 1e" becomes "KE".
    schlüssel = schlüssel.toUpperCase();
    // nur die Schlüssel-Buchstaben beachten
    String kennwort = "";
    for (int i=0; i<schlüssel.length();i++) {
      char bst = schlüssel.charAt(i);
      if (bst>='A' && bst<='Z'){
        kennwort += bst;
      }    
    }
    if (kennwort.length()==0) {
      return "** Schlüssel muss aus Buchstaben bestehen **";
    }
    
    int k = 0;   // Schlüsselposition
    String ausgabe = "";
    for (int i = 0; i < klartext.length(); i++) {
      char bst = klartext.charAt(i);
      if (bst >= 'A' && bst <= 'Z') {
        ausgabe += (char) ((bst - 65 + kennwort.charAt(k) - 65) % 26 + 65);
      } else if (bst >= 'a' && bst <= 'z') {
        // Adds the key letter's offset modulo 26 and keeps the case of the text letter; for
        // example, 'i' (8) with key 'B' (1) gives 9, which is 'j'.
        ausgabe += (char) ((bst - 97 + kennwort.charAt(k) - 65) % 26 + 97);
      } else { // sonstige Zeichen unverändert
        ausgabe += bst;
      }
      // The key position advances for every character, including spaces and punctuation, so
      // non-letters use up key letters; entschlüssele steps the same way, which keeps the two
      // methods in line.
      k = (k + 1) % kennwort.length();
    }
    return ausgabe;
  }

  /**
   * Entschlüsseln Text mit gegebenem Schlüssel.
   * Groß- (65-90) bzw. Kleinbuchstaben (97-122) zurückverschieben; +26 vermeidet negative Reste.
   */
  public String entschlüssele(String geheimtext, String schlüssel) {
    // Builds the same letters-only key as verschlüssele, so both methods shift by the same
    // sequence.
    schlüssel = schlüssel.toUpperCase();
    String kennwort = "";
    for (int i = 0; i < schlüssel.length(); i++) {
      char bst = schlüssel.charAt(i);
      if (bst >= 'A' && bst <= 'Z') {
        kennwort += bst;
      }
    }
    if (kennwort.length() == 0) {
      return "** Schlüssel muss aus Buchstaben bestehen **";
    }

    int k = 0;   // Schlüsselposition
    String ausgabe = "";
    for (int i = 0; i < geheimtext.length(); i++) {
      char bst = geheimtext.charAt(i);
      if (bst >= 'A' && bst <= 'Z') {
        ausgabe += (char) ((bst - 65 - kennwort.charAt(k) + 65 + 26) % 26 + 65);
      } else if (bst >= 'a' && bst <= 'z') {
        // Subtracts the key offset, with +26 keeping the sum non-negative; for example, 'j' (9)
        // with 'B' (1) gives (9 − 1 + 26) % 26 = 8, which is 'i'.
        ausgabe += (char) ((bst - 97 - kennwort.charAt(k) + 65 + 26) % 26 + 97);
      } else { // sonstige Zeichen unverändert
        ausgabe += bst;
      }
      k = (k + 1) % kennwort.length();
    }
    return ausgabe;
  }
} // end class V_Vigenere
