package galredor;

import java.util.TimerTask;

class WrapperAnimation extends TimerTask {
        WrapperAd lc;
        public WrapperAnimation(WrapperAd lc){
            this.lc = lc;
        }
    public void run() {

        lc.count++;
        if (lc.count >= 30) {
            if (lc.isOnStart) {
                lc.aMidlet.startMainApp(); // go to main midlet
            } else {
                lc.aMidlet.midpStop(); // stop midlet
            }
            lc.endTimer();
        }
        lc.repaint();
        lc.serviceRepaints();
    }
}
