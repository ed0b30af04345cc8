/*
 * Puts the control and canvas into a shown frame before each test and loads three rows of three
 * values. The tests drive the animation either directly or through the control's buttons, and each
 * one ends by stopping the animation and disposing the frame.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Frame;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * An AnimatedCanvas with a few rows of data beside its AnimatedControl, as NumerikApplet joins
 * them.
 */
public class AnimationTest {
    Frame frame = new Frame();
    AnimatedCanvas anim = new AnimatedCanvas();
    AnimatedControl control = new AnimatedControl(anim);

    @Before
    public void show() {
        frame.add(control, BorderLayout.WEST);
        frame.add(anim, BorderLayout.CENTER);
        frame.setSize(400, 200);
        frame.setVisible(true);
        anim.setData(new double[][] {{0, 0.5, 1}, {0.2, 0.4, 0.6}, {1, 0.5, 0}});
    }

    @After
    public void close() {
        // Stopping first ends an animation a test leaves running, as the control-driven test does.
        anim.stop();
        frame.dispose();
    }

    /**
     * dispatchEvent delivers the event on the calling thread, so the control's listener has run by
     * the time press returns.
     */
    void press(Button button) {
        button.dispatchEvent(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, button.getLabel()));
    }

    @Test
    public void canvasNotifiesObserversAfterLastRow() throws InterruptedException {
        // The latch opens on the first observer notification, which the canvas sends after showing
        // its last row.
        CountDownLatch ended = new CountDownLatch(1);
        anim.addObserver((o, arg) -> ended.countDown());
        anim.setSpeed(100);
        assertTrue(anim.start());
        assertTrue(ended.await(10, TimeUnit.SECONDS));
        // The last frame shows the last row {1, 0.5, 0}, whose curve starts in the top left corner.
        BufferedImage shown =
                new BufferedImage(anim.getWidth(), anim.getHeight(), BufferedImage.TYPE_INT_RGB);
        // The current frame is painted into an off-screen image so that single pixels can be read
        // back.
        anim.paint(shown.getGraphics());
        assertNotEquals(shown.getRGB(4, anim.getHeight() / 2), shown.getRGB(3, 3));
    }

    @Test
    public void stopEndsAnimationAndStartResetsBadSpeed() {
        // Components 0 and 1 of the control are the start and stop buttons, and component 3 is the
        // speed field.
        Button start = (Button) control.getComponent(0);
        TextField speed = (TextField) control.getComponent(3);
        speed.setText("1");
        press(start);
        assertTrue(anim.isRunning());
        press((Button) control.getComponent(1));
        assertFalse(anim.isRunning());
        assertTrue(start.isEnabled());
        // A speed that fails to parse is replaced by 50 when start is pressed, and the animation
        // still runs.
        speed.setText("abc");
        press(start);
        assertEquals("50", speed.getText());
        assertTrue(anim.isRunning());
    }
}
