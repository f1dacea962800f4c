import static org.junit.Assert.*;

import org.junit.Test;

public class V_TeiltexteTest {

  /**
   * With length 2, part 0 holds positions 0,2,4 and part 1 holds 1,3,5.
   */
  @Test
  public void zaehltNurMehrfacheBuchstabenJeTeiltext() {
    // Teiltext 0 "A--" hat kein Zeichen doppelt, Teiltext 1 "baB" zweimal b und einmal a
    assertEquals("A~-~-~\n~b~a~B\n0:;  1: 2b;  \n\n", new V_Teiltexte().zerlege("Ab-a-B", 2));
  }
} // end class V_TeiltexteTest
