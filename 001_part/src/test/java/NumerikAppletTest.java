import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import org.junit.After;
import org.junit.Test;

/**
 * Runs the computation as the applet host does: init(), the input fields set, start(), and the
 * runner thread left to end.
 */
public class NumerikAppletTest {
    Frame frame = new Frame();
    NumerikApplet applet = new NumerikApplet();

    /** Computes with the default phases (red 0.5, green 0.5) and the given density text. */
    void compute(String rho) throws InterruptedException {
        frame.add(applet);
        frame.setSize(800, 900);
        frame.addNotify();
        applet.init();
        frame.validate();
        applet.args.rho.setText(rho);
        applet.start();
        applet.runner.join(60000);
    }

    @After
    public void close() {
        applet.stop();
        frame.dispose();
    }

    @Test
    public void computesQueueAtRedLightAndShowsResult() throws InterruptedException {
        compute("0.4");
        assertEquals(800, applet.holeU.length);
        double[] first = new double[401];
        for (int i = 0; i < 200; i++) first[i] = 0.4;
        first[200] = 1;
        assertArrayEquals(first, applet.holeU[0], 0);
        assertEquals(1, applet.holeU[99][199], 0.01);
        // The road's right end follows its neighbour in the green (row 399) and the red phase.
        assertEquals(applet.holeU[399][398], applet.holeU[399][399], 0.01);
        assertEquals(applet.holeU[450][399], applet.holeU[450][400], 0.01);
        assertEquals(0xff00ff66, applet.pix[(applet.heightI - 1) * applet.widthI]);
        assertNotNull(applet.sc.getImage());
        AnimatedCanvas anim = (AnimatedCanvas) applet.anim;
        assertTrue(anim.isRunning());
        applet.stop();
        assertFalse(anim.isRunning());
    }

    @Test
    public void berechnenAgainEndsTheRunningComputationFirst() throws InterruptedException {
        compute("0.4");
        applet.start();
        Thread running = applet.runner;
        // From JDK 20 on Thread.stop() throws, and only the wait in stop() keeps the two apart.
        applet.start();
        assertFalse(running.isAlive());
        applet.runner.join(60000);
        assertNotNull(applet.sc.getImage());
    }

    @Test
    public void unparsableDensityFallsBackToDefault() throws InterruptedException {
        compute("abc");
        assertEquals(0.4, applet.holeU[0][0], 0);
    }
}
