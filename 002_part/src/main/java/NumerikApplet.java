/*
 * Solves u_t + f(u)_x = 0 with f(u)=u(1-u) on 2N+1 cells by an upwind difference scheme and draws
 * each time step as one image row. The button calls start, which clears the pixel buffer, builds a
 * new MemoryImageSource and launches run on a low-priority thread. run reads the three parameters,
 * sets the initial state and calls computation1, which alternates red and green phases and calls
 * plot once per step. plot keeps each row in holeU and its colours in pix; afterwards the image
 * goes to the SolutionCanvas and holeU to the animation.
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

public class NumerikApplet extends Applet  implements Runnable,ActionListener {
 
  /*   Beispiel:
   *
   *
   *   u_t + f(u))_x
   *
   *   Vorerst: f(u)=u-u^2, also Ableitung f'=1-2u.
   */

  public final static double h=0.005;
  public final static int N=200;                 /* N = halbe Aufloesung der xAchse */
  /**
   * k equals h, so the ratio k/h is 1 and computation1 subtracts flux differences without scaling.
   */
  public final static double k=h,
      umax=1,
      l=0,
      quot=(umax-l)/1;


  /**
   * Overwritten in run as (int)(4/(red+green)); red=green=0.5 gives 4, and computation1 then runs
   * phases+1 = 5 cycles.
   */
  public static int phases=3;    /* soviele Phasen werden durchlaufen */

  public double rho=.4,
                   green=.7,
                       red=.3;

  ColorTransformer ct;
  SolutionCanvas sc;
  Animation anim;    

  Canvas diag;

  double[] u;              /* der aktuelle Zustand */
  double[][] holeU;         /* alle Zeitreihen */
  int[] pix;
  int heightI,widthI;

  MemoryImageSource source; /* hier wird das Bild rein-galoppiert */
  /**
   * Also the stop condition: once line reaches holeU.length both phase loops keep counting but no
   * longer step or plot.
   */
  int line=0;                 /* in welche Zeile wird das naechste Datum geschrieben? */

  Thread runner;        /** schreibt die Linien in .pix  */
  ArgumentsPanel args;
  LegendPanel lp;
    public void actionPerformed(ActionEvent e) {
	if ((e.getSource() instanceof Button)) start();	
    }
    
    /** Berechne das Finite-Differenzen-Problem zum Bild ....
     */
    public final void computation1() {
	System.out.println("doing computations");
	line=0;	// beginne in der ersten Zeile
	double[] u2=new double[u.length];          /* Puffervariable zum Rechnen */
	// Each cycle takes floor(red/k) red steps, then floor(green/k) green steps; with 0.5 each that
	// is 200 steps per cycle, so 5 cycles would need 1000 rows and only the first 800 are stored.
	for (int j=0;j<=phases;j++) {		/* Oszillationsphasen */
	    u[0] = rho;
	    for(int i=0;i<Math.floor(red/k);i++) {	/* propagiere so lang wie die Rotphase dauert */
		if (line<holeU.length) { /* ******************************************************* */
		    
		plot(u);  /* zeichne jeweils die Zeile in das Bild. */
                    Thread.yield();
                    u[0] = rho;
                    // Cell N is reset to umax before every red step.
                    u[N] = umax;
                    /* Iteriere den neuen Datensatz u2 */
                    for(int i2 = 1; i2<N+1;i2++)
                        if (quotf(u[i2+1],u[i2-1])<=0.)
                            u2[i2] = u[i2] - (f(u[i2+1])-f(u[i2]));
                        else u2[i2] = u[i2] - (f(u[i2])-f(u[i2-1]));
                    // Set rather than computed, so the cell right of N stays at l for the whole
                    // red phase.
                    u2[N+1] = l;
                    for(int i2 = N+2;i2 < 2*N;i2++)
                        if (quotf(u[i2+1],u[i2-1])<=0.)
                            u2[i2] = u[i2] - (f(u[i2+1])-f(u[i2]));
                        else u2[i2] = u[i2] - (f(u[i2])-f(u[i2-1]));
                    // The end cells copy their neighbours, since neither loop computes u2[0] or
                    // u2[2N].
                    u2[0] = u2[1];	// linker Rand
                    u2[2*N] = u2[2*N-1];	// rechter Rand
		    System.arraycopy(u2, 0, u, 0, u2.length);	    // zurueck
		}
		
	    }
	    for (int i=0;i<Math.floor(green/k);i++) {	/* ein paar mal das Gruen einer Oszillationsphase */
		// If the cell left of N exceeds 0.5 by more than 0.01, cell N is set to 0.5 before this
		// green step.
		if (u[N-1] - .5  > 0.01) u[N] = .5;

                u[0] = rho;
		if (line<holeU.length) { /* ******************************************************* */
		    plot(u);  /* zeichne jeweils die Zeile in das Bild. */
		    Thread.yield();
		    /* Iteriere den neuen Datensatz u2 */
                    for(int i2 = 1; i2<N+1;i2++)
                        if (quotf(u[i2+1],u[i2-1])>0.)
                            u2[i2] = u[i2] - (f(u[i2])-f(u[i2-1]));
                        else u2[i2] = u[i2] - (f(u[i2+1])-f(u[i2]));
                    // Unlike the red phase, cell N+1 is computed like the others here.
                    for(int i2 = N+1;i2 < 2*N;i2++)
                        if (quotf(u[i2+1],u[i2-1])>0.)
                            u2[i2] = u[i2] - (f(u[i2])-f(u[i2-1]));
                        else u2[i2] = u[i2] - (f(u[i2+1])-f(u[i2]));
                    u2[2*N] = u2[2*N-1];

		    System.arraycopy(u2, 0, u,0, u2.length);	    // zurueck
		}	
	    }
	}
    }

    /**
     * Largest at x=0.5, where it gives 0.25.
     */
    public final double f(double x) {return (1-x)*x;}              /* Flussfunktion */

    /**
     * Each parser falls back to the defaults 0.5, 0.5 and 0.4 when the text is not a number.
     */
    private double getGreen() {	
	try { return (Double.valueOf(args.getGreen())).doubleValue();
	} catch (Exception e) {e.printStackTrace();
	return 0.5;}
    }
    private double getRed() {
	try { return Double.valueOf(args.getRed()).doubleValue();
	} catch (Exception e) {e.printStackTrace();
	return 0.5;}
    }
    
    private double getRho() {
	try {return Double.valueOf((args.getRho())).doubleValue();
	} catch (Exception e) {e.printStackTrace();
	return 0.4;}
    }
    
  public void init() {
    setBackground(Color.lightGray);
      heightI=800;
      // One image column per cell: 2N+1 = 401 columns by 800 rows, one row per stored time step.
      widthI=2*N+1;
      System.out.println(""+heightI+" "+widthI);
      holeU=new double[heightI][];
      pix=new int[widthI*heightI];
      ct=new LinearColorTransform(0.0,1.0);
      u=new double[2*N+1];
      Panel p1=new Panel(new BorderLayout(5,0));
      Panel p=new Panel(new BorderLayout(5,0));
      args=new ArgumentsPanel(this);
      p1.add(args,BorderLayout.WEST);
      sc=new SolutionCanvas();
      p1.add(sc,BorderLayout.CENTER);
      anim=new AnimatedCanvas();
      ((Component)anim).setBackground(Color.white);
      ((Component)anim).setForeground(Color.black);
      p.add(new AnimatedControl(anim),BorderLayout.WEST);
      p.add((AnimatedCanvas) anim,BorderLayout.CENTER);
      Panel q=new Panel(new BorderLayout(5,8));
      q.add(p1,BorderLayout.CENTER);
      q.add(p,BorderLayout.SOUTH);
      setLayout(new BorderLayout());
      add(new BorderElement(this),BorderLayout.NORTH );
      add(new BorderElement(this),BorderLayout.SOUTH);
      add(new BorderElement(this),BorderLayout.EAST);
      add(new BorderElement(this),BorderLayout.WEST);
      add(q,BorderLayout.CENTER);
  }
    void initCanvas() {
	for (int i=0;i<pix.length;i++)
	    pix[i]=0;
	// The scanline length 2N+1 equals widthI, so each row of pix holds exactly one state.
	source=new MemoryImageSource(widthI,heightI,pix,0,2*N+1,null);
	source.setAnimated(false);
    }


  public void plot(double[] data) {
      holeU[line]=new double[data.length];	// allokiere Platz fuer ganzes Datum
      System.arraycopy(data,0,holeU[line],0,data.length);  // Merken im Diagramm
      line++;
      // After line++ the state goes to pixel row heightI-line: the first call fills row 799, so
      // time runs upward in the picture.
      System.arraycopy(ct.toColor(data),0,pix,(heightI-line)*(2*N+1),data.length);    /* Werte in Puffer eintragen */
      source.newPixels(0,heightI-line+1,widthI,1);
    try {
      Thread.yield();
      /* daß die Zeilen nicht alle gleichzeitig eintragen... */
    } catch (Exception e) {}
  }

  /* liefert den Differenzenquotienten von f, 0 falls a==b */
    public final double quotf(double a,double b) {
	if (a==b) return 0;
	else return (f(a)-f(b))/(a-b);
    }

  public void run() {
      System.out.println("AppletSize"+getSize().width+"x"+getSize().height);
      System.out.println(insets());
      if (anim!=null) anim.stop();
      rho=getRho();  red=getRed();  green=getGreen();
      // Scales the number of cycles so the total simulated time is about 4.
      phases=(int) (4/(red+green));
      // Initial state: cells left of N at rho, cell N at umax, cells right of N at l.
      for (int i=0;i<N;i++) u[i]=rho;            /* Anfangsbedingung */
      u[N]=umax;
      for (int i=N+1;i<2*N+1;i++)
	  u[i]=l;
      computation1();
      // Made only after computation1 has filled pix.
      sc.setImage(createImage(source));
      anim.setData(holeU);
      anim.start();
  }

  public synchronized void start() {
      // A previous run is stopped and joined first, so two threads never write pix and holeU at
      // once.
      if (runner!=null) stop();
   System.out.println("start is called");
   sc.setImage(null);
     initCanvas();
     if (anim!=null) anim.stop();
     runner=new Thread(this);
     runner.setPriority(Thread.MIN_PRIORITY);
     runner.start();
  }
  public void stop() {
      System.out.println("stop is called");
      anim.stop();
      try {runner.stop();} catch (Exception e) {}
      // Wait for the old computation to end, also where Thread.stop() is unsupported.
      try {runner.join();} catch (Exception e) {}
    runner=null;
  }
/**
 * Fixed 8 by 8 light-grey margin placed on each side of the applet.
 */
static class BorderElement extends Canvas {
    final NumerikApplet applet;
    public Dimension getMinimumSize() {return new Dimension(8,8);}
    public Dimension getPreferredSize() {return getMinimumSize();}
    public BorderElement(NumerikApplet applet) {
	this.applet=applet;
	setBackground(Color.lightGray);
	
    }
    }
}
