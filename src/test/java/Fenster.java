import java.awt.Frame;
import java.lang.reflect.Field;

/**
 * Testhilfe: offenes Fenster über den Titel finden, private Felder über ihren Namen holen
 */
class Fenster {

  /**
   * Returns the first displayable frame whose title matches exactly, or null. Disposed frames are
   * skipped.
   */
  static V_Oberflaeche finde(String titel) {
    for (Frame f : Frame.getFrames()) {
      if (f.isDisplayable() && f.getTitle().equals(titel)) {
        return (V_Oberflaeche) f;
      }
    }
    return null;
  }

  @SuppressWarnings("unchecked")
  static <T> T feld(V_Oberflaeche fenster, String name) throws Exception {
    // Only fields declared in V_Oberflaeche itself are found. A wrong name throws
    // NoSuchFieldException.
    Field f = V_Oberflaeche.class.getDeclaredField(name);
    f.setAccessible(true);
    return (T) f.get(fenster);
  }
} // end class Fenster
