// Stand-in for the common library's TL1 worker: runs an element's TL1 tasks one at a time off the
// Swing thread, and its periodic refresh through the refresh handler.
package com.actelis.metalight;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TL1Worker
{
  /** What a refresh rereads. */
  public interface RefreshHandler
  {
    void refresh();
  }

  private final ThreadPoolExecutor executor;
  private volatile RefreshHandler refreshHandler;

  public TL1Worker(String name)
  {
    executor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(), r -> {
      Thread t = new Thread(r, "TL1 worker " + name);
      t.setDaemon(true);
      return t;
    });
  }

  /** Queues the task; a failing task is printed and the next one runs. */
  public void addTask(Runnable task)
  {
    executor.execute(() -> {
      try {
        task.run();
      }
      catch (RuntimeException e) {
        e.printStackTrace();
      }
    });
  }

  public void removeAllTasks()
  {
    executor.getQueue().clear();
  }

  public void setRefreshHandler(RefreshHandler handler)
  {
    refreshHandler = handler;
  }

  /** Queues a refresh by the handler, if one is set. */
  public void refresh()
  {
    RefreshHandler handler = refreshHandler;
    if (handler != null) {
      addTask(handler::refresh);
    }
  }

  /** Stops the worker; with wait, until the running task ends. */
  public void stopWorking(boolean wait)
  {
    executor.shutdownNow();
    if (wait) {
      try {
        executor.awaitTermination(5, TimeUnit.SECONDS);
      }
      catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
    }
  }
}
