/*
 * Builds a fixed-size Swing window for a Vigenère exercise: encrypting a plaintext with a key,
 * decrypting it back, estimating the key length of a ciphertext, and splitting the ciphertext into
 * sub-texts. Each button handler reads the text fields, calls V_Vigenere, V_Schluessellaenge or
 * V_Teiltexte, and writes the result into a field or a read-only area. One inner document
 * listener, attached to the plaintext, key and ciphertext fields, keeps plaintext and ciphertext
 * paired: editing one clears the other, and editing the key marks a '*'. The listener also puts a
 * '*' beside each analysis section whose last analysed ciphertext differs from the current one.
 * The shared flag gesperrt stops the listener from clearing fields while the handlers or the
 * listener itself write them.
 */
import java.awt.Container;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;

/**
 * Vigenère: Oberfläche
 */
public class V_Oberflaeche extends JFrame {

  /**
   * Helpers created once with the frame and reused by every button click.
   */
  V_Vigenere       vigenere     = new V_Vigenere();        // Verschlüsseln und Entschlüsseln
  V_Schluessellaenge sL         = new V_Schluessellaenge(); // Bestimmung der Schlüssellänge
  V_Teiltexte      teile        = new V_Teiltexte();
  /**
   * True while a handler or the listener writes into the text fields, so the listener skips its
   * clearing and key-marker logic and those writes do not wipe the opposite field; each place that
   * sets it resets it before returning.
   */
  boolean           gesperrt    = false;
  /**
   * Holds the ciphertext from the last Analysieren click. The listener compares the current
   * ciphertext with it to decide on the '*' beside section 2.
   */
  String            letzterGeheimtext1 
                                = ""; // zuletzt analysierte Geheimtexte
  /**
   * Holds the ciphertext from the last Zerlegen click and drives the '*' beside section 3 in the
   * same way.
   */
  String            letzterGeheimtext2 
                                = "";

  private JLabel jLabel1 = new JLabel();
  private JLabel jLabel2 = new JLabel();
  private JLabel jLabel3 = new JLabel();
  private JTextField jTfKlar = new JTextField();
  private JLabel jLabel4 = new JLabel();
  private JTextField jTfSchluessel = new JTextField();
  private JButton jBtVerschluesseln = new JButton();
  private JLabel jLabel5 = new JLabel();
  private JTextField jTfGeheim = new JTextField();
  private JLabel jLabel6 = new JLabel();
  private JTextArea jTaAusgabeL = new JTextArea("");
  private JScrollPane jTaAusgabeLScrollPane = new JScrollPane(jTaAusgabeL);
  private JLabel jLabel7 = new JLabel();
  private JButton jBtAnalysieren = new JButton();
  private JLabel jLabel8 = new JLabel();
  private JTextField jTfLaenge = new JTextField();
  private JButton jBtZerlegen = new JButton();
  private JTextArea jTaAusgabeH = new JTextArea("");
  private JScrollPane jTaAusgabeHScrollPane = new JScrollPane(jTaAusgabeH);
  private JLabel jLabel9 = new JLabel();
  private JButton jBtEntschluesseln = new JButton();
  /**
   * These three labels only ever show '*' or nothing, and the narrow bounds set below fit just one
   * marker character.
   */
  private JLabel jLbSchluesselAenderung = new JLabel();
  private JLabel jLbGeheimtextAenderung1 = new JLabel();
  private JLabel jLbGeheimtextAenderung2 = new JLabel();
  

  //| ----------- Konstruktor ------------
  /**
   * init and shows the frame
   */
  public V_Oberflaeche(String title) {
    super(title);

    // Closing disposes only this frame instead of ending the JVM.
    setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

    int frameWidth = 706;
    int frameHeight = 725;

    setSize(frameWidth, frameHeight);
    setLocation(10, 3);
    Container cp = getContentPane();
    // With no layout manager, each component is placed only by its own setBounds call, and a
    // component added without bounds has zero size and does not show.
    cp.setLayout(null);

    jLabel1.setBounds(16, 16, 327, 21);
    jLabel1.setText("Vigenère-Verfahren inkl. Angriffsmöglichkeiten");
    jLabel1.setFont(new Font("Dialog", Font.PLAIN, 15));
    cp.add(jLabel1);

    jLabel2.setBounds(16, 40, 184, 20);
    jLabel2.setText("1) Erzeugen des Geheimtextes");
    jLabel2.setFont(new Font("Dialog", Font.PLAIN, 13));
    cp.add(jLabel2);

    jLabel3.setBounds(32, 64, 57, 20);
    jLabel3.setText("Klartext: ");
    jLabel3.setFont(new Font("Dialog", Font.PLAIN, 13));
    cp.add(jLabel3);

    jTfKlar.setBounds(112, 56, 569, 24);
    jTfKlar.setText("Hier steht ein laengerer Beispieltext zum Verschluesseln mit Vigenere");
    jTfKlar.setFont(new Font("Courier New", Font.PLAIN, 13));
    // add document-listener to provide action on changes in the contents
    // (see class MeinDocumentListener)
    jTfKlar.getDocument().addDocumentListener(new MeinDocumentListener());
    // provide a name for an event-receiving component:
    jTfKlar.getDocument().putProperty("name", "Klar");
    cp.add(jTfKlar);

    jLabel4.setBounds(32, 96, 65, 20);
    jLabel4.setText("Schlüssel:");
    jLabel4.setFont(new Font("Dialog", Font.PLAIN, 13));
    cp.add(jLabel4);

    jTfSchluessel.setBounds(112, 88, 177, 24);
    jTfSchluessel.setText("");
    jTfSchluessel.setFont(new Font("Courier New", Font.PLAIN, 13));
    jTfSchluessel.getDocument().addDocumentListener(new MeinDocumentListener());
    jTfSchluessel.getDocument().putProperty("name", "Schlüssel");
    cp.add(jTfSchluessel);

    jBtVerschluesseln.setBounds(472, 88, 153, 25);
    jBtVerschluesseln.setText("Verschlüsseln");
    jBtVerschluesseln.setMargin(new Insets(2, 2, 2, 2));
    jBtVerschluesseln.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent evt) {
        jBtVerschluesseln_ActionPerformed(evt);
      }
    });

    jBtVerschluesseln.setFont(new Font("Dialog", Font.PLAIN, 13));
    cp.add(jBtVerschluesseln);

    jLabel5.setBounds(32, 128, 75, 20);
    jLabel5.setText("Geheimtext:");
    jLabel5.setFont(new Font("Dialog", Font.PLAIN, 13));
    cp.add(jLabel5);

    jTfGeheim.setBounds(112, 120, 569, 24);
    jTfGeheim.setText("");
    jTfGeheim.setFont(new Font("Courier New", Font.PLAIN, 13));
    jTfGeheim.getDocument().addDocumentListener(new MeinDocumentListener());
    jTfGeheim.getDocument().putProperty("name", "Geheim");
    cp.add(jTfGeheim);

    jLabel6.setBounds(16, 168, 338, 20);
    jLabel6.setText("2) Analyse des Geheimtextes -- mögliche Schlüssellänge");
    jLabel6.setFont(new Font("Dialog", Font.PLAIN, 13));
    cp.add(jLabel6);

    jTaAusgabeLScrollPane.setBounds(16, 200, 665, 273);
    cp.add(jTaAusgabeLScrollPane);
    jTaAusgabeL.setText("Bestimmung der mögl. Schlüssellänge nach Kasiski-I, Kasiski-II und Friedman\n (siehe www.kryptoseite.example/if-java-j.htm, www.kryptoseite.example/if-j-vigenereapplet.htm\n bzw. http://www.kryptoseite.example/vigenere-uebung.pdf)");
    jTaAusgabeL.setLineWrap(false);

    jLabel7.setBounds(16, 496, 168, 20);
    jLabel7.setText("3) Teiltexte und Häufigkeiten");
    jLabel7.setFont(new Font("Dialog", Font.PLAIN, 13));
    cp.add(jLabel7);

    jBtAnalysieren.setBounds(472, 168, 209, 25);
    jBtAnalysieren.setText("Analysieren");
    jBtAnalysieren.setMargin(new Insets(2, 2, 2, 2));
    jBtAnalysieren.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent evt) {
        jBtAnalysieren_ActionPerformed(evt);
      }
    });

    jBtAnalysieren.setFont(new Font("Dialog", Font.PLAIN, 13));
    cp.add(jBtAnalysieren);

    jLabel8.setBounds(224, 496, 154, 20);
    jLabel8.setText("vermutete Schlüssellänge");
    jLabel8.setFont(new Font("Dialog", Font.PLAIN, 13));
    cp.add(jLabel8);

    jTfLaenge.setBounds(384, 488, 33, 24);
    jTfLaenge.setText("");
    jTfLaenge.setFont(new Font("Dialog", Font.PLAIN, 13));
    // This field has no listener, and its text is read only when Zerlegen is clicked.
    cp.add(jTfLaenge);

    jBtZerlegen.setBounds(472, 488, 209, 25);
    jBtZerlegen.setText("Zerlegen");
    jBtZerlegen.setMargin(new Insets(2, 2, 2, 2));
    jBtZerlegen.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent evt) {
        jBtZerlegen_ActionPerformed(evt);
      }
    });

    jBtZerlegen.setFont(new Font("Dialog", Font.PLAIN, 13));
    cp.add(jBtZerlegen);

    jTaAusgabeHScrollPane.setBounds(16, 520, 665, 161);
    cp.add(jTaAusgabeHScrollPane);
    jTaAusgabeH.setText("Zerlegung in n Teiltexte (bei vermuteter Schlüssellänge n); häufigste \nGeheim-Buchstaben");
    jTaAusgabeH.setLineWrap(false);

    jLabel9.setBounds(584, 16, 85, 20);
    jLabel9.setText("www.kryptoseite.example");
    jLabel9.setFont(new Font("Dialog", Font.PLAIN, 13));
    cp.add(jLabel9);

    jTaAusgabeL.setFont(new Font("Courier New", Font.PLAIN, 13));
    jTaAusgabeH.setFont(new Font("Courier New", Font.PLAIN, 13));
    // The output areas are read-only, so only the handlers change their text.
    jTaAusgabeL.setEditable(false);
    jTaAusgabeH.setEditable(false);

    jBtEntschluesseln.setBounds(632, 88, 49, 25);
    jBtEntschluesseln.setText("Ent.");
    jBtEntschluesseln.setMargin(new Insets(2, 2, 2, 2));
    jBtEntschluesseln.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent evt) {
        jBtEntschluesseln_ActionPerformed(evt);
      }
    });

    jBtEntschluesseln.setFont(new Font("Dialog", Font.PLAIN, 13));
    cp.add(jBtEntschluesseln);

    jLbSchluesselAenderung.setBounds(448, 96, 4, 16);
    jLbSchluesselAenderung.setText("");
    jLbSchluesselAenderung.setFont(new Font("Dialog", Font.PLAIN, 13));
    cp.add(jLbSchluesselAenderung);

    jLbGeheimtextAenderung1.setBounds(448, 168, 4, 16);
    jLbGeheimtextAenderung1.setText("");
    jLbGeheimtextAenderung1.setFont(new Font("Dialog", Font.PLAIN, 13));
    cp.add(jLbGeheimtextAenderung1);

    jLbGeheimtextAenderung2.setBounds(447, 496, 4, 16);
    jLbGeheimtextAenderung2.setText("");
    jLbGeheimtextAenderung2.setFont(new Font("Dialog", Font.PLAIN, 13));
    cp.add(jLbGeheimtextAenderung2);

    // Frame with content
    setResizable(false);
    // The frame is made visible last, after every component is added and resizing is switched off.
    setVisible(true);
  }

  //| ----------------------------- methods -----------------------------

  //| ----------- Reaktion auf Ereignisse ------------
  /**
   * Verschlüsenln des Klartext mit gegebenem Schlüssel. 
   */
  public void jBtVerschluesseln_ActionPerformed(ActionEvent evt) {
    // The listener is locked before the ciphertext is written, because otherwise setting jTfGeheim
    // would count as a user edit and clear the plaintext that was just encrypted.
    gesperrt = true;  // Reaktionen auf Dokumentänderungen sperren
    String klar = jTfKlar.getText();
    String schlüssel = jTfSchluessel.getText();
    // The product of the two lengths is zero exactly when either field is empty, e.g. 12 × 0 = 0.
    if (klar.length() * schlüssel.length() == 0) {  // Klartext oder Schlüssel leer ?
      jTfGeheim.setText("** Erst Klartext und Schlüssel eingeben! **");
    } else {
      jTfGeheim.setText(vigenere.verschlüssele(klar, schlüssel));
    }
    // The ciphertext now matches the current key, so any earlier key-change mark is dropped.
    jLbSchluesselAenderung.setText("");             // Änderungen quittiert
    gesperrt = false;
  }

  /** 
   * Start der Schlüsselsuche durch Kasiski-I, Kasiski-II und Friedmann.
   */
  public void jBtAnalysieren_ActionPerformed(ActionEvent evt) {
    String geheim = jTfGeheim.getText();
    if (geheim == null || geheim.equals("")) {  // Geheimtext vorhanden ?
      jTaAusgabeL.setText("** Erst Geheimtext erzeugen oder eingeben! **");
      return;
    }
    // The area gets the three reports joined in order: repeated letter groups, autocorrelation for
    // shifts 1 to 6, then the Friedman estimate.
    jTaAusgabeL.setText(sL.kasiki1(geheim) + sL.kasiki2(geheim) + sL.friedman(geheim));
    // Remembered so that later changes to the ciphertext can be flagged as no longer matching this
    // output.
    letzterGeheimtext1 = geheim;
    jLbGeheimtextAenderung1.setText("");            // Änderungen quittieren
  }

  /**
   *  Zerlegen des gegebenen Geheimtextes bei gegebener Schlüssellänge l.
   */
  public void jBtZerlegen_ActionPerformed(ActionEvent evt) {
    String geheim = jTfGeheim.getText();
    // The range message is written first and stays unless a valid length and a non-empty
    // ciphertext overwrite it; for example, an entered 0 or 7 fails the test below and leaves the
    // message.
    jTaAusgabeH.setText("** Erst Schlüssellänge 1..6  eingeben! **");
    int zahl = Integer.parseInt(jTfLaenge.getText());
    if (0 < zahl && zahl < 7) {
      if (geheim == null || geheim.equals("")) {  // Geheimtext vorhanden ?
        jTaAusgabeH.setText("** Erst Geheimtext erzeugen oder eingeben! **");
      } else {
        // Shows one line per sub-text, with '~' at positions that do not belong to it, followed by
        // the letters that occur more than once in each.
        jTaAusgabeH.setText(teile.zerlege(geheim, zahl));
        letzterGeheimtext2 = geheim;
        jLbGeheimtextAenderung2.setText("");      // Änderungen quittieren
      }
    }
  }

  /**
   * Start des Entschlüsselns des Geheimtextes mit gegebenem Schlüssel. 
   */
  public void jBtEntschluesseln_ActionPerformed(ActionEvent evt) {
    gesperrt = true;                // Reaktionen auf Dokumentänderungen sperren
    String geheim = jTfGeheim.getText(); 
    String schlüssel = jTfSchluessel.getText();
    // Only the ciphertext is checked here; an empty key is handled by the next branch.
    if (geheim.length() == 0) {         // Geheimtext leer ?
      jTfGeheim.setText("** Erst Geheimtext und Schlüssel eingeben! **");
    } else if (schlüssel.length() == 0 || schlüssel.equals("** ? **")) {  // kein Schlüssel ?
      jTfSchluessel.setText("** ? **");
    } else {
      // Written under the lock, so filling in the plaintext does not clear the ciphertext.
      jTfKlar.setText(vigenere.entschlüssele(geheim, schlüssel));
    }
    jLbSchluesselAenderung.setText("");
    gesperrt = false;
  }

  /**
   * Beobachtung der Änderungen der Inhalte der Textfelder
   */
  class MeinDocumentListener implements DocumentListener {

    /** gemeinsame Methode für alle gewünschten Ereignisse:
     * Dokument und Namen feststellen; Änderung von Klar- oder Geheimtext löscht den jeweils anderen
     */
    private void reagiereAufÄnderungen(DocumentEvent e) {
      // Writes made by the handlers and by this listener itself are ignored here, so only user
      // typing clears the opposite field.
      if (!gesperrt) {                   // keine Reaktion bei Änderung in Oberflächenprogramm
        Document doc = e.getDocument();  // geänderter Text
        String n = (String) doc.getProperty("name"); // Komponentenname
        // The lock is set before the setText calls, because clearing one field fires this listener
        // for that field, which would in turn clear the field the user just edited.
        gesperrt = true;    // Reaktionen sperren
        if (n.equals("Geheim")) {
          jTfKlar.setText("");       // darauf kombinierter Text verschwunden
        } else if (n.equals("Klar")) {
          jTfGeheim.setText("");
        } else if (n.equals("Schlüssel")) {
          // Plaintext and ciphertext are both non-empty, so they no longer match the edited key.
          if (jTfKlar.getText().length() * jTfGeheim.getText().length() > 0) {
             // Schlüssel passt nicht mehr zu Klartext und Geheimtext:
            jLbSchluesselAenderung.setText("*");         // Änderung markieren
          }
        }
        gesperrt = false;            // Reaktion freigeben
      }
      // Änderungen des Geheimtextes gegenüber den zuletzt analysierten markieren
      // (bei leerem letzterGeheimtext keine Änderungsmarkierung)
      String aktGeheim = jTfGeheim.getText();
      // This check runs even while the lock is set, so a ciphertext replaced by Verschlüsseln is
      // flagged as well; for example, after analysing "abc" and re-encrypting to "xyz", section 2
      // gets a '*'.
      if (letzterGeheimtext1.length()*aktGeheim.length()>0
         && !aktGeheim.equals(letzterGeheimtext1)){
        jLbGeheimtextAenderung1.setText("*");  // Änderung auch für Analysen unter dem Geheimtext
      }
      // This is checked separately from the first test, because the two sections may have been run
      // on different ciphertexts.
      if (letzterGeheimtext2.length()*aktGeheim.length()>0
         && !aktGeheim.equals(letzterGeheimtext2)){
        jLbGeheimtextAenderung2.setText("*");
      }
    }
    // zu implementierende Muss-Methoden verteilen auf private, sichtbare Methode:
    public void insertUpdate(DocumentEvent e) {
      // Both typing and deleting arrive here, and a setText on a non-empty field can deliver a
      // removal and then an insertion, each handled separately.
      reagiereAufÄnderungen(e);
    }
    public void removeUpdate(DocumentEvent e) {
      reagiereAufÄnderungen(e);
    }
    public void changedUpdate(DocumentEvent e) {
      //Plain text components do not fire these events.
    }
  } // end class MeinDocumentListener

} // end class V_Oberflaeche
