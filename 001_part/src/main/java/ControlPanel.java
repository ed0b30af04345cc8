import java.awt.Dimension;
import java.awt.Panel;

/**
 * Die Klasse ControlPanel ist ein Panel Erweiterung, mit der die getPrefferedSize
 * und die GetMinimumSize Melhoden so ueberladen wurden, dass die
 * Groesse ueber einen vererbbaren statischen Wert festgelegt wird.
 * Die Groesse wird per increaseDimension auch ueber diese Klasse gesteuert.
 */

public class ControlPanel extends Panel {
    /**
     * One shared instance for all ControlPanels, returned by all three size getters.
     * increaseDimension therefore resizes every panel at once, and sizes only grow.
     */
    public static Dimension dims = new Dimension(100,100);
    
    public Dimension getMaximumSize() {return dims;}
    public Dimension getMinimumSize() {return dims;}        
    public Dimension getPreferredSize() {return dims;}            
    public Dimension increaseDimension(Dimension d){
        if(d != null){
            dims.height = Math.max(dims.height, d.height);
            dims.width = Math.max(dims.width, d.width);
        }
        return(dims);
    }            
}
