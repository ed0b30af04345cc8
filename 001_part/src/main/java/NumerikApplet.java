/*
 * Computes and shows a density u over 2N+1 cells, with cell N as a light that alternates red and
 * green phases. The button calls start(), which stops any earlier run and starts run() on a
 * low-priority thread. run() reads the fields, sets the initial state and calls computation1,
 * which steps u with an upwind scheme on flux f. Each state passes through plot() into holeU and
 * the pixels; the image then goes to the SolutionCanvas and holeU to the animation.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.MemoryImageSource;

public class NumerikApplet extends Applet implements Runnable, ActionListener {
    /**
     * Phase durations become step counts as floor(red/h) and floor(green/h); N is the light cell's
     * index.
     */
    public static final double h=0.005;
    public static final int N=200;
    public static final double k=0.005, umax = 1.0, l=0;
    public static final double quot=1.0;
    public static int phases=3;
    public double rho=0.4, green=0.7, red=0.3;
    ColorTransformer ct;
    SolutionCanvas sc;
    Animation anim;
    Canvas diag;
    double[] u;
    double[][] holeU;
    int[] pix;
    int heightI, widthI;
    MemoryImageSource source;
    /**
     * Once line reaches holeU.length, 4N, the loops in computation1 neither plot nor update u.
     */
    int line=0;
    Thread runner;
    ArgumentsPanel args;
    LegendPanel lp;

    public void actionPerformed(ActionEvent e) {
        if(e.getSource() instanceof Button) {
            start();
        }
    }
    
    public final void computation1(){
        System.out.println("doing computations");
        line=0;
        double[] temp = new double[u.length];

        // Runs phases+1 cycles because of <=; run() sets phases = (int)(4/(red+green)), e.g. 4 for
        // 0.5 and 0.5, giving five cycles.
        for(int p=0; p<=phases; p++){
            u[0]=rho;
            for(int t=0;t<Math.floor(red/h); t++){
                if(line< holeU.length){
                    plot(u);
                    Thread.yield();
                    u[0]=rho;
                    u[N]=umax;
                    // The sign of the difference quotient of f between the neighbours picks the
                    // side: at <=0 the right-hand difference, else the left-hand one, with no
                    // extra step factor.
                    for(int i=1; i<N+1; i++){

                        if(quotf(u[i+1],u[i-1]) <=0){
                            temp[i]=u[i]-( f(u[i+1])-f(u[i]) );
                        } else {
                            temp[i]=u[i]-( f(u[i])-f(u[i-1]) );
                        }
                    }
                    // During red the first cell past the light is held at l, so the right part's
                    // loop starts at N+2.
                    temp[N+1]=l;
                    for(int i=N+2; i<2*N; i++){
                        if(quotf(u[i+1],u[i-1]) <=0){
                                temp[i]=u[i]-( f(u[i+1])-f(u[i]) );
                        } else {
                                temp[i]=u[i]-( f(u[i])-f(u[i-1]) );
                        }
                    }
                    // Cell 1 is copied into cell 0, and u[0] is reset to rho before the next step. The
                    // last cell copies its neighbour, as in the green phase.
                    temp[0]=temp[1];
                    temp[2*N]=temp[2*N-1];
                    System.arraycopy(temp, 0, u, 0, temp.length);
                }
            }
            for(int t1=0; t1<Math.floor(green/h); t1++){
                // If the cell before the light is more than 0.01 above 0.5, cell N is set to 0.5,
                // where f peaks for umax 1.
                if(u[N-1]-0.5>0.01) u[N]=0.5;
                u[0]=rho;
                if(line< holeU.length){
                    plot(u);
                    Thread.yield();
                    // Same rule with the test reversed; temp[0] is not written, and u[0] is reset
                    // to rho every step.
                    for(int i=1; i<N+1; i++){
                        if(quotf(u[i+1], u[i-1])>0){
                            temp[i]=u[i]-( f(u[i])-f(u[i-1]) );
                        } else {
                            temp[i]=u[i]-( f(u[i+1])-f(u[i]) );
                        }
                   }

                   // In green the loop starts at N+1, so the cell past the light evolves instead
                   // of being held at l.
                   for(int i=N+1;  i<(2*N); i++){
                        if(quotf(u[i+1], u[i-1])>0){
                            temp[i]=u[i]-( f(u[i])-f(u[i-1]) );
                        } else {
                             temp[i]=u[i]-(f(u[i+1])-f(u[i]) );
                        }
                   }
                   temp[2*N]=temp[2*N-1];
                   System.arraycopy(temp, 0, u, 0, temp.length);
                }
            }
        }
    }
    /**
    * Flussfunktion f(u) = (umax-u)*u
    */
    public final double f(double u) { return (umax-(u))*(u); }

    private double getGreen(){
        double res=0.5;
        try{
            res = Double.valueOf(args.getGreen()).doubleValue();
        }catch(Exception e){
            res=0.5;
            e.printStackTrace();
        }
        return(res);
    }

    private double getRed(){
        double res=0.5;
        try{
            res = Double.valueOf(args.getRed()).doubleValue();
        }catch(Exception e){
            res=0.5;
            e.printStackTrace();
        }
        return(res);
    }
    private double getRho(){
        double res=0.4;
        try{
            res = Double.valueOf(args.getRho()).doubleValue();
        }catch(Exception e){
            res=0.4;
            e.printStackTrace();
        }
        return(res);        
    }
    
    public void init() {
        setBackground(Color.lightGray);
        // One image row per stored step, 4N = 800, and one column per cell, 2N+1 = 401.
        heightI=4*N;
        widthI = (2*N)+1;
        System.out.println(heightI+" "+widthI);
        holeU=new double[heightI][];
        pix = new int[widthI*heightI];
        ct = new LinearColorTransform(0,1);

    /*
    *  Create the different Components
    */
    u = new double[2*N+1];
    Panel top  =  new Panel(new BorderLayout(5,0));
    Panel down  =  new Panel(new BorderLayout(5,0));
    args = new ArgumentsPanel(this);
    top.add(args,BorderLayout.WEST);
    sc = new SolutionCanvas();
    top.add(sc,BorderLayout.CENTER);        
    anim = new AnimatedCanvas();
    ((Component) anim).setBackground(Color.white); ((Component) anim).setForeground(Color.black);  
    down.add(new AnimatedControl(anim),BorderLayout.WEST);
    down.add((AnimatedCanvas)anim,BorderLayout.CENTER);
    Panel p = new Panel(new BorderLayout(5,8));
    p.add(top,BorderLayout.CENTER);
    p.add(down,BorderLayout.SOUTH);            
    this.setLayout(new BorderLayout());
    this.add(new BorderElement(),BorderLayout.NORTH);
    this.add(new BorderElement(),BorderLayout.SOUTH);
    this.add(new BorderElement(),BorderLayout.EAST);
    this.add(new BorderElement(),BorderLayout.WEST);
    this.add(p,BorderLayout.CENTER);                    
  }

  void initCanvas(){
        for(int i=0; i< pix.length;i++)pix[i]=0;
        // Zeroing pix erases the last run. Animation is off, so plot()'s newPixels calls are
        // ignored; the image built in run() after computation1 shows the finished pixels.
        source = new MemoryImageSource(widthI, heightI, pix, 0, widthI, null);
        source.setAnimated(false);
  }

/**
    * plot() soll ueber ein MemoryImageSource ein Bild zeichnen.
    * Notwendig ist ein oft geupdates Image
    */
    public void plot(double[] data) {
        // The copy goes to row line before the increment; colours go to pixel row heightI-line
        // after it, e.g. row 799 on the first call, so time runs upward.
        holeU[line]=new double[data.length];
        System.arraycopy(data, 0, holeU[line], 0, data.length);
        line++;
        int[] colorData = (int[]) ct.toColor(data);
        System.arraycopy(colorData, 0, pix, (heightI - line) * widthI, data.length);        
        source.newPixels(0, heightI - line+1, widthI,1);
        try { Thread.yield(); }catch (Exception e) {}
    }
    /**
    * Differenzenquotient von f zwischen a und b
    */
    public final double quotf(double a, double b) {
        // Equal arguments give 0 instead of dividing by zero, which selects the right-hand
        // difference.
        if (a==b) return 0; else return(f(a)-f(b))/(a-b);
    }

    public void run(){
            System.out.println("AppletSize"+ getSize().width + "x" +getSize().height);
            System.out.println(insets());
            if(anim!= null) anim.stop();
            rho = getRho();
            red = getRed();            
            green = getGreen();
            phases = (int) (4/(red+green));            

            // Cells left of the light start at rho, the light at umax, cells right of it at l.
            for(int i=0; i<N; i++) u[i]=rho;
            u[N]=umax;
            for(int i=N+1; i<(2*N+1); i++) u[i]=l;
            computation1();
            sc.setImage(this.createImage(source));
            anim.setData(holeU);
            anim.start();
    }

    public synchronized void start() {
            if(runner != null) stop();
            System.out.println("start is called");
            sc.setImage(null);
            initCanvas();
            if(anim != null) anim.stop();
            runner = new Thread(this);
            runner.setPriority(Thread.MIN_PRIORITY);
            runner.start();
    }

    public void stop(){
            System.out.println("stop is called");
            anim.stop();
            try {
                runner.stop();
            } catch(Exception e){}
            // Waits until the old computation has ended, also where Thread.stop() is unsupported,
            // so it cannot race a new one on u, holeU and line.
            try { runner.join(); } catch(Exception e){}
            runner=null;
    }

    class BorderElement extends Canvas{

        public Dimension getMinimumSize(){
            return new Dimension(8,8);
        };
        public Dimension getPreferredSize(){
            return getMinimumSize();
        };
        public BorderElement(){
            super();
            this.setBackground(Color.lightGray);
        }
    }
}
