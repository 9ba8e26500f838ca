package unnamed;

public final class BlockingRunner$1 implements Runnable {
  public final Runnable task;

  public BlockingRunner$1(Runnable task) {
    this.task = task;
  }

  @Override
  public void run() {
    task.run();
  }
}
