/*
 * Shows one image stretched over the whole canvas, or a centred "Calculating..." text while no
 * image is set. setImage paints at once through getGraphics rather than waiting for a repaint.
 * update calls paint directly, so the background is not cleared before the image is drawn.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;

/**
 * SolutionCanvas soll die erzeugte MemorImageSource in einem
 * extra GO von der Darstellung innerhalb darstellen.
 *
 */
public class SolutionCanvas extends Canvas {
    public Image getImage() {
      return img;
    }
    Image img;
    static String calcString = "Calculating...";
    int count=0;

    public Dimension getMinimumSize() { return (new Dimension(400,500));};
    public boolean imageUpdate(Image img, int infoflags, int x, int y, int width, int height){
          System.out.println("Updating Image" + count++);
          return(super.imageUpdate(img,infoflags,x,y,width,height));
    }

    public boolean mouseMove(Event e, int x, int y){
            System.out.println(y);
            return(super.mouseMove(e,x,y));
    }            
    
    public void paint(Graphics g) {
      int width = getSize().width;
      int height = getSize().height;            
       System.out.println("PAinting");        
      // getGraphics returns null while the canvas is not displayable, so setImage may be called
      // before the canvas is shown.
      if (g == null) return;
      else
            if (img == null) {
                  super.paint(g);
                  g.setColor(Color.black);
                  int xp = (width - g.getFontMetrics().stringWidth(calcString))/2;
                  int yp = height/2;
                  g.drawString(calcString,xp,yp);
            } else g.drawImage(img, 0, 0, width , height , this);
      }
      public void setImage(Image i) {
            img = i; 
            Graphics g = getGraphics();
            paint(g);
            if (g != null) g.dispose();
      }

      public void update(Graphics g) {
            paint(g);
      }
}
