/*
 * Runnable wrapper that runs the wrapped task directly on the caller's thread.
 */
package unnamed;

public final class BlockingTask implements Runnable {
  public final Runnable task;

  public BlockingTask(Runnable task) {
    this.task = task;
  }

  @Override
  public void run() {
    task.run();
  }
}
