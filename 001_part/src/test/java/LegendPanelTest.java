/*
 * Checks that LegendPanel's pixel strip begins with opaque red and ends with opaque blue.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LegendPanelTest {
    @Test
    public void stripRunsFromRedAtTopToBlueAtBottom() {
        LegendPanel legend = new LegendPanel();
        assertEquals(0xffff0000, legend.pix[0]);
        assertEquals(0xff0000ff, legend.pix[legend.pix.length - 1]);
    }
}
