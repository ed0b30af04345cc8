/**
 * Maps doubles to opaque ARGB colours along a blue, cyan, green, yellow, red ramp. A value is
 * clamped to [start,end] and scaled to 0..1024; i/256 picks one of five segments. For example,
 * with start 0 and end 1, 0.3 gives i=307, segment 1, green 255 and blue 255-51=204. Only the end
 * value reaches segment 4, pure red. The Object overload maps double[] to int[] and double[][] to
 * int[][]. The constructor rejects start>=end.
 */
public class LinearColorTransform implements ColorTransformer{
    double start=0;
    double end=1;
    public LinearColorTransform(double s, double e){
        if(s>=e) throw new RuntimeException(" end>start is required!");
        start = s;      end = e;
    }
    public final int toColor(double d) {
        if(d > end) d=end;
        else if(d < start) d=start;
        int i = (int) (((d-start)/(end-start))*1024);           
        
        int r=0, g=0, b=0;
        switch(i/256){
            case 0:  b = 255; g = i; break;
            case 1:  g = 255; b = 255 - (i % 256); break;
            case 2:  g = 255; r = i % 256; break;
            case 3:  r = 255; g = 255 - (i % 256); break;
            case 4:  r = 255; break;
        }
        return 0xff000000 | (r << 16 ) | (g << 8 ) | b;        
    }  
    // Java Multimethoden beim ueberladen muessen bedingt durch die fehlende 
    // Union Basisklasse ueber das Object obj polymorph uebergeben werden.
    public Object toColor(Object obj){  
        if(obj instanceof double [][]){// Diese Methode haendelt komlexe Multi Objekte wie double [n][m]
            int cols = ((double[][] ) obj).length;
            int res[][] = new int [cols][];
            for(int i=0; i < cols; i++){
                res [i] = this.toColor(((double[][] ) obj)[i]);
            }
            return(res);
        }
        else{
            return(this.toColor((double[]) obj));
        }
    };
    private int [] toColor(double d[]){
        int [] res = new int [d.length];
        for(int i=0; i < d.length; i++){
            res[i] = toColor(d[i]);
        }
        return(res);
    }
}
