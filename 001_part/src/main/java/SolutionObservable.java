/*
 * Marks itself changed when setTime receives a different time; getTime clears that mark.
 */
import java.util.Observable;

public class SolutionObservable extends Observable {

    double time= 0;
    
    public double getTime(){
        clearChanged();
        return time;
    }

    public void setTime(double i){
        if(i != time) setChanged();
        time = i;
    }
}
