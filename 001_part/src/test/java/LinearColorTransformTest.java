/*
 * Checks LinearColorTransform over the range 0 to 1: a single value maps to one ARGB colour,
 * values outside the range clamp to the blue and red ends, a table yields int rows, and an empty
 * range is refused.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LinearColorTransformTest {
    ColorTransformer ct = new LinearColorTransform(0, 1);

    @Test
    public void mapsDensityToColour() {
        assertEquals(0xff00ff66, ((int[]) ct.toColor(new double[] {0.4}))[0]);
    }

    @Test
    public void clampsValuesOutsideTheRange() {
        int[] colours = (int[]) ct.toColor(new double[] {-0.5, 1.5});
        assertEquals(0xff0000ff, colours[0]);
        assertEquals(0xffff0000, colours[1]);
    }

    @Test
    public void transformsRowsOfATable() {
        assertTrue(ct.toColor(new double[][] {{0, 1}, {0.5}}) instanceof int[][]);
    }

    @Test(expected = RuntimeException.class)
    public void rejectsEmptyRange() {
        new LinearColorTransform(1, 1);
    }
}
