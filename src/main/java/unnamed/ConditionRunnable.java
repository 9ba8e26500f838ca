package unnamed;

import android.os.ConditionVariable;

/* Runs the task, then opens the condition so a waiting thread can continue. */
public final class ConditionRunnable implements Runnable {
    public final Runnable runnable;
    public final ConditionVariable conditionVariable;

    public ConditionRunnable(BlockingTask task, ConditionVariable conditionVariable) {
        this.runnable = task;
        this.conditionVariable = conditionVariable;
    }

    @Override
    public final void run() {
        try {
            this.runnable.run();
        } finally {
            // Opening in finally releases the waiting thread even when the task throws, so it can
            // never block forever.
            conditionVariable.open();
        }
    }
}
