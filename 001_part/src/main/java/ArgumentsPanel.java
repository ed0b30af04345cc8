/*
 * Lays out fields for the red-phase length, green-phase length and initial density, a compute
 * button wired to the given listener, and a colour legend. The getters return the raw field text,
 * leaving parsing and defaults to the caller.
 */
import java.awt.Button;
import java.awt.Dimension;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionListener;

public class ArgumentsPanel extends ControlPanel{
    TextField red, green, rho;
      public ArgumentsPanel(ActionListener al ) {
            Label redLabel = new Label("Dauer Rotphase",Label.CENTER);
            add(redLabel);
            red = new TextField("0.5",5);
            add(red);
            Label greenLabel = new Label("Dauer Gr\u00fcnphase",Label.CENTER);
            add(greenLabel);                
            green = new TextField("0.5",5);             
            add(green);                        
            Label rhoLabel = new Label("Anfangsdichte [0..1]",Label.CENTER);
            add(rhoLabel);                        
            rho = new TextField("0.4",5);
            add(rho);    
            Button restart = new Button("Berechnen");
            restart.addActionListener(al);
            add(restart);
            LegendPanel lp = new LegendPanel();
            this.add(lp);                                    
            // Raises the static size shared by every ControlPanel to at least 130 by 100.
            this.increaseDimension(new Dimension(130,100));
            lp.initLegend();
    }
    public String getGreen() { return green.getText();};
    public String getRed()   { return red.getText();}
    public String getRho()   { return rho.getText();}    
}
