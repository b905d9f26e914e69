package banner;

import android.os.Handler;

import java.util.TimerTask;

/** Runs on the timer thread and hands the swipe to the handler's thread. */
public class AutoSwipeTask extends TimerTask {
    private final Handler handler;
    private final Runnable runnable;

    public AutoSwipeTask(Handler handler, Runnable runnable) {
        this.handler = handler;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        handler.post(runnable);
    }
}
