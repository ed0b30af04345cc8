import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Stands in for the applet host (browser plug-in or applet viewer): shows a NumerikApplet in a
 * window, calls init() and start(), and stop() and destroy() when the window is closed.
 */
public class AppletFrame {
    public static void main(String[] args) {
        Frame frame = new Frame("NumerikApplet");
        NumerikApplet applet = new NumerikApplet();
        frame.add(applet);
        applet.init();
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                applet.stop();
                applet.destroy();
                System.exit(0);
            }
        });
        frame.setSize(800, 900);
        frame.setVisible(true);
        applet.start();
    }
}
