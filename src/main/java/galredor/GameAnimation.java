package galredor;

import java.util.TimerTask;

class GameAnimation extends TimerTask {
    MyGameCanvas GC;

    public GameAnimation(MyGameCanvas GC) {
        this.GC = GC;
    }

    public void run() {
        // the game's logic runs in paint
        GC.repaint();
        GC.serviceRepaints();
    }
}
