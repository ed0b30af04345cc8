/*
 * Builds the input column: three text fields for red duration, green duration and initial density,
 * a compute button wired to the given listener, and a legend; the getters hand back the raw field
 * text, which callers parse themselves.
 */
import java.awt.Button;
import java.awt.Dimension;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionListener;

// wichtige Parameter: rho, red, green
public class ArgumentsPanel extends ControlPanel {
    TextField red,green,rho;
    public ArgumentsPanel(ActionListener a) {
	add(new Label("Dauer Rotphase",Label.CENTER));
	add(red=new TextField("0.5",5));
      	add(new Label("Dauer Gr\u00fcnphase",Label.CENTER));
	add(green=new TextField("0.5",5));
	add(new Label("Anfangsdichte [0..1]",Label.CENTER));
	add(rho=new TextField("0.4",5));
	Button b=new Button("Berechnen");
	b.addActionListener(a);
	add(b);
	LegendPanel lp=new LegendPanel();
	add(lp);
	// Grows the size shared by all ControlPanels to at least 130 by 100 before the legend is
	// initialised.
	increaseDimension(new Dimension(130,100));
	lp.initLegend();
    }
    public String getGreen() {return green.getText();}
    public String getRed() {return red.getText();}
    public String getRho() {return rho.getText();}
    
}
