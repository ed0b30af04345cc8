import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.util.Observable;
import java.util.Observer;

/**
 * AnimatedCanvas stellt einen Datensatz zeilenweise als animierten Linienzug dar.
 * Der Datensatz wird in Form eines 2-dimensionalen Arrays von double-Werten uebergeben.
 * <P>
 * Optional wird eine Nachricht ueber das Ende der Ausgabe via ObserverPatter uebergeben.
 * Für die darstellung wird Canvas genutzt.
 * Mit Double Buffering.
 */

public class AnimatedCanvas extends Canvas implements Animation {
    /**
     * setChanged() must come first; notifyObservers() does nothing for an Observable that is not
     * marked changed.
     */
    class MyObservable extends Observable {
        public void hasStopped() {
            setChanged();
            notifyObservers();
            clearChanged();
        }
    }

    private Graphics m_graphics = null;
    private Graphics m_dblbuffer = null;
    private Thread m_thread = null;
    private Image bgImage;
    private double d[][] = null;
    private int ncol = 0;
    private int nrows = 0;
    private int actrow = 0;
    private float xscale = 1.0f;
    private float yscale = 1.0f;
    private int speed = 50;
    private MyObservable obs =  new MyObservable();;

    public void addObserver(Observer o) {
        obs.addObserver(o);
    }

    public void clear() {
        stop();
        // m_graphics is only assigned in start(), so clear() needs start() to have run at least
        // once.
        Rectangle r = m_graphics.getClipBounds();
        m_graphics.clearRect(r.x, r.y, r.width, r.height);
    }

    /**
     * Returns dividend / divisor. run() passes ncol and the width minus 6, e.g. 400 / 401 columns
     * gives about 0.998 pixels per column.
     */
    private float getScale(int divisor, int dividend){
      return (float) dividend / divisor;
    }

    /**
     * Berechnet den Skalierungsfaktor.
     * @param int cols Anzahl Spalten, die geplottet werden sollen.
     * @param int rows Anzahl Zeilen, die geplottet werden sollen.
     * @param int diff ergibt sich aus der Breite bzw. Höhe der Komonente minus des Randes.
     **/
    private float getScale(int cols, int rows, int diff){
        // Starting at 0 makes the scale fit the largest positive value. If no value is above 0,
        // the division is by zero and the result is infinite or NaN.
        double max = 0;

        for(int i=0; i< cols; i++){
            for(int j=0; j<rows; j++){
                max = Math.max(max,d[j][i]);
            }
        }
        return (float) (diff/max);
    }

    public boolean isInitialized() {
        return ((ncol!=0)&&(nrows!=0)&&(d!=null));
    }

    public boolean isRunning() {
        return (m_thread != null);
    }

    public void paint(Graphics g) {
        if (bgImage != null) {
            g.drawImage(bgImage, 0,0,this);
        }
    }

    public void run() {
        int yCompVal[] = new int [ncol];
        int xCompVal[] = new int [ncol];

        Dimension di = this.getSize();
        Rectangle r = new Rectangle(0,0,di.width, di.height);
        // The 6 pixels leave a 3 pixel margin on each side, matching the +3 offsets below.
        xscale=getScale(ncol,getBounds().width -6);
        yscale=getScale(ncol,nrows,getBounds().height -6);
        actrow=0;

        while(actrow < nrows){
            try {
                long t = System.currentTimeMillis();
                m_dblbuffer.clearRect(r.x,r.y,r.width,r.height);

                for(int j=0; j< ncol; j++){
                    xCompVal[j] = (int) (xscale * j) +3 ; //요 두값을 조절해보록 한다.
                    // Larger values are drawn higher. With height 106 and a maximum of 1, yscale
                    // is 100 and a value of 0.4 lands at y = 63.
                    yCompVal[j] = (int) (yscale * (1-d[actrow][j])) +3 ;
                }
                m_dblbuffer.drawPolyline(xCompVal,yCompVal,ncol);
                m_dblbuffer.draw3DRect(0,0,di.width -1,di.height -1,false);
                // Everything is drawn into bgImage first and copied to the screen in one step, so
                // a half-drawn frame is never shown.
                m_graphics.drawImage(bgImage,0,0,this);
                // The frame period is 100 - speed ms minus the time spent drawing, never below 0;
                // speed 50 gives 50 ms.
                Thread.sleep(Math.max(0,100-speed + t - System.currentTimeMillis()));
            }catch(InterruptedException e) {
                // stop() interrupts the thread; it ends here without notifying the observers.
                return;
            }
            actrow++;
        }
        // Observers are notified while m_thread is still set, so isRunning() still reports true
        // inside their update().
        obs.hasStopped();
        m_thread = null;
    }

    public void setData(double d[][]) {
        if(d != null) {
            if (isRunning()) {
                this.stop();
                // d must have at least one row, and every row is read up to d[0].length columns.
                nrows = d.length;
                ncol =  d[0].length;
                this.d = d;
                this.start();
            } else {
                nrows = d.length;
                ncol =  d[0].length;
                this.d = d;
            }
        }
    }

    public void setSize(int w, int h) {
        if(isRunning()) {
            this.stop();
            // Restarting recreates bgImage at the new size.
            super.setSize(w,h);
            this.start();
        } else super.setSize(w,h);
    }

    public void setSize(Dimension d) {
        this.setSize(d.width, d.height);
    }

    public void setSpeed(int sp) {
        // Only 1..100 is accepted; any other value leaves the speed unchanged.
        if((sp > 0) && (sp < 101)) speed = sp;
    }

    public boolean start() {

        m_graphics = getGraphics();
        // The buffer is recreated on every call, even without data. createImage returns null while
        // the canvas is not displayable.
        bgImage = this.createImage(this.getSize().width,this.getSize().height);
        m_dblbuffer = bgImage.getGraphics();
        if(isInitialized()) {
            if(isRunning()) this.stop();
            m_thread = new Thread(this);
            m_thread.start();
        }
        // False when no data was set, so callers can leave their controls unchanged.
        return isRunning();
    }

    public void stop() {
        if(isRunning()) {
            // Thread.stop() could end the thread while it held the AWT lock and freeze the window.
            m_thread.interrupt();
            m_thread = null;
        }
    }
}
