import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;

/**
 * Runs 001_part's NumerikAppletTest on this part's NumerikApplet and ArgumentsPanel, which stand
 * first on the class path.
 */
public class Part2NumerikAppletTest extends NumerikAppletTest {
    @BeforeClass
    public static void ownCopyIsLoaded() {
        assertTrue(NumerikApplet.class.getResource("NumerikApplet.class").getPath().contains("002_part"));
    }
}
