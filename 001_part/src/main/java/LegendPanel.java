/*
 * Builds a vertical colour bar for the legend. 400 values falling from 1 to 0 are mapped through
 * LinearColorTransform to ARGB ints, each repeated across a 6-pixel row, between max and min
 * labels. initLegend must run after construction to wrap the pixel array in a MemoryImageSource
 * and give the image to the embedded SolutionCanvas.
 */
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.image.MemoryImageSource;

/**
 * LegendPanel soll neben der Bitmap ein zweites Label anzeigen. 
 **/
public class LegendPanel extends Panel {
    public int pix[] = new int [4*600];
    double vals[] = new double[400];
    SolutionCanvas sc2 = new SolutionCanvas();

    public LegendPanel(){
        super();
        // Row i gets 1 - i/399, so row 0 is 1.0 (top, max) and row 399 is exactly 0.
        for(int i=0; i<400;i++) vals[i] = 1 - (((double) i)/399);// Bezeichnung des array muss
        LinearColorTransform lct = new LinearColorTransform(0,1);// dem uebereinstimmen was aufgetra-
        Object obj = lct.toColor(vals);                          // gen wird.  
        System.out.println(((int [])obj).length);                   
        for(int i=0,k=0; i<400; i++,k+=6){
            pix[k]=pix[k+1]=pix[k+2]=pix[k+3]=pix[k+4]=pix[k+5]=((int[]) obj)[i];
        }                    
        this.add(new Label("max(Dichte)",Label.CENTER));
        this.add(sc2);        
        this.add(new Label("min(Dichte)",Label.CENTER));                
    }
    public Dimension getMinimumSize(){return new Dimension(80,180);};
    public Dimension getPreferredSize(){return getMinimumSize();};
    void initLegend(){
        MemoryImageSource mis = new MemoryImageSource(6, 400, pix, 0, 6);
        mis.setAnimated(true);                          // identifiziert Aufbau als "animiert"         
        sc2.setImage(this.createImage(mis));
        sc2.setSize(new Dimension(20,120));
        mis.newPixels();
    }
    public static void main(String args[]){
         Frame f = new Frame();
         LegendPanel p = new LegendPanel();
         f.add(p);
         f.pack();
         f.setVisible(true);
         p.initLegend();
    };    
}
