/**
 * Maps numbers to opaque ARGB colours by clamping to [start,end], scaling to 0..1024 and walking
 * blue, cyan, green, yellow and red in four 256-step bands; the Object overload takes a double[]
 * or double[][] and returns int arrays of the same shape.
 */
public class LinearColorTransform implements ColorTransformer {
    double start=0.0,end=1.0;
    /** linear transform of [start,end] onto a colour scale running
	from blue over green to red */
    public LinearColorTransform(double start,double end) {
	if (start>=end) throw new RuntimeException(" end>start is required!");
	this.start=start;
	this.end=end;
    }
    final public int toColor(double x) {
	if (x>end) x=end; else
	if (x<start) x=start;
	double f=(x-start)/(end-start);	// normalize to [0,1]
	// Example with start 0, end 1, x=0.4: c=409, band 1, so g=255 and b=255-153=102; x equal to
	// end gives c=1024, band 4, pure red.
	int c=(int) (f*(256*4));
	int r=0,g=0,b=0;
	switch (c/256) {
	case 0: b=255;               g=c;            break;
	case 1: g=255;               b=255-(c%256);  break;
	case 2: g=255;		     r=(c%256);      break;
	case 3:	r=255;		     g=255-(c%256);  break;
	case 4: r=255											  ;
	}
	return (0xff000000 | (r<<16) |(g<<8)|b);
    }

    public Object toColor(Object x) {
	if (x instanceof double[][]) {
	    double[][] hole=(double[][]) x;
	    int[][] result=new int[hole.length][];
	    for (int i=0;i<result.length;i++)
		result[i]=toColor(hole[i]);
	    return result;
	} else return toColor((double [])x);
    }
    private int[] toColor(double[] x) {
       int[] result=new int[x.length];
       for (int i=0;i<x.length;i++)
           result[i]=toColor(x[i]);
       return result;
   }

}
