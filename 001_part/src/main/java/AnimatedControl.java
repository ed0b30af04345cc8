/*
 * Builds the control strip for an Animation: Start and Stop buttons plus a speed field, with the
 * buttons' enabled states tracking whether the animation runs. Both buttons share the
 * ButtonListener class, each instance tagged with its button's id. Start passes the speed on and
 * toggles the buttons only if start() reports a running thread. The panel observes the animation,
 * so update() re-enables Start when notified.
 */
import java.awt.Button;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;
import java.util.Observer;

public class AnimatedControl extends ControlPanel implements Observer {

    
    class ButtonListener implements ActionListener {
        private short b;
        
        public void actionPerformed(ActionEvent e) {
            if(b == START_BUTTON_ID){
                anim.setSpeed(getSpeedValue());
                if(anim.start()){
                    start.setEnabled(false);
                    stop.setEnabled(true);
                };
            }
            if(b == STOP_BUTTON_ID) {
                anim.stop();
                start.setEnabled(true);                
                stop.setEnabled(false);                
            }
        }

        private int getSpeedValue(){
            int i;
            try{
                // Text that does not parse as an integer, including an empty field, is replaced by
                // 50 in the field and in the result.
                i = Integer.valueOf(speed.getText()).intValue();
            } catch(Exception e) {
                speed.setText("50");
                i=50;
            }
            return(i);
        }

        ButtonListener(short i) {b=i;}
    }

    AnimatedControl(Animation a) {
        anim = a;
        start = new Button("Start");
        add(start);
        stop = new Button("Stop");
        add(stop);
        add(new Label("Geschw. [1..100]",Label.CENTER));
        speed = new TextField("50");
        add(speed);
        start.addActionListener(new ButtonListener(START_BUTTON_ID));
        stop.addActionListener(new ButtonListener(STOP_BUTTON_ID));
        // Start stays disabled until the first notification reaches update().
        start.setEnabled(false);
        a.addObserver(this);
    }

    public void update(Observable o, Object arg) {
        start.setEnabled(true);
        stop.setEnabled(false);
    }

    private final short START_BUTTON_ID = 1;
    private final short STOP_BUTTON_ID = 2;
    private final short INTERRUPT_BUTTON_ID = 3;

    private Animation anim;
    private Button start;
    private Button stop;
    private TextField speed;

}
