import java.util.Observer;

/**
 * Animation generische Beschreibung einer Animation. Das Interface
 * dient hier als Verbindung zwischen dem Zeichenschicht und der
 * Steuerkomponente. Und nicht direkt die Klasse.
 */

public interface Animation extends Runnable{
    /**
     * Returns whether the animation runs afterwards; AnimatedControl only switches its buttons on
     * true.
     */
    public boolean start();
    public void stop();
    public void setSpeed(int sp);
    public void clear();    
    public void addObserver(Observer o);
    public void setData(double d[][]);
}
