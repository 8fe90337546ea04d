/*
 * Sends work to two places. Background commands run through an OrderedExecutor built over the
 * supplied executor, and main-thread commands are posted to a Handler on the main Looper.
 * getMainExecutor exposes the posting path as an Executor, so each execute call queues the
 * Runnable and returns at once.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class MainThreadExecutor implements TaskScheduler {

  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  private final OrderedExecutor serialExecutor;
  private final    Executor   mainExecutor;

  public MainThreadExecutor(
      final Executor backgroundExecutor)
      {
    this.serialExecutor = new OrderedExecutor(backgroundExecutor);
    // This executor only forwards to postToMainThread, so it never runs a task on the calling
    // thread, even when called from the main thread.
    this.mainExecutor = new Executor() {
      @Override
      public void execute(final Runnable runnable) {
        postToMainThread(runnable);
      }
    };
  }

  public void postToMainThread(final Runnable command) {
    mainHandler.post(command);
  }

  @Override
  public OrderedExecutor getSerialExecutor() {
    return serialExecutor;
  }

  @Override
  public void executeOnBackground(final Runnable command) {
    serialExecutor.execute(command);
  }

  @Override
  public Executor getMainExecutor() {
    return this.mainExecutor;
  }
}
