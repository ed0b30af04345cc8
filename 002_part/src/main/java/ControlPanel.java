/*
 * Reports one size as minimum, preferred and maximum; it is static, so every ControlPanel shares
 * it, and increaseDimension only ever grows it, separately for width and height.
 */
import java.awt.Dimension;
import java.awt.Panel;

public class ControlPanel extends Panel {
    public Dimension getMaximumSize() {return dims;}
    public Dimension getMinimumSize() {return dims;}
    public Dimension getPreferredSize() {return dims;}
    public Dimension increaseDimension(Dimension d) {
	if (d!=null) {
	    dims.height=Math.max(dims.height,d.height);
	    dims.width=Math.max(dims.width,d.width);
	}
	return dims;
    }
		     
    
    public static Dimension dims=new Dimension(100,100);
}
