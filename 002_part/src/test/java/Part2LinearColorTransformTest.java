/*
 * Fails the whole class before any inherited test runs unless LinearColorTransform was loaded from
 * a class file under a 002_part path.
 */
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;

/** Runs 001_part's LinearColorTransformTest on this part's LinearColorTransform. */
public class Part2LinearColorTransformTest extends LinearColorTransformTest {
    @BeforeClass
    public static void ownCopyIsLoaded() {
        assertTrue(LinearColorTransform.class.getResource("LinearColorTransform.class").getPath().contains("002_part"));
    }
}
