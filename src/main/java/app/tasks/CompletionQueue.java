/*
 * Drains queued completion listeners for a task one by one; the mDispatching flag lets a single
 * thread drain while concurrent callers return at once.
 */
package app.tasks;

import java.util.Queue;

import javax.annotation.concurrent.GuardedBy;

final class CompletionQueue<TResult> {
  private final Object mLock = new Object();

  @GuardedBy("mLock")
  private Queue<CompletionListener<TResult>> mListeners;

  @GuardedBy("mLock")
  private boolean mDispatching;

  /**
   * 使用完成的事件,依序触发Listeners
   */
  public final void dispatch(Task<TResult> task) {
    synchronized (mLock) {
      if (mListeners != null && !mDispatching) {
        mDispatching = true;
      } else {
        return;
      }
    }
    while (true) {
      CompletionListener<TResult> listener;
      synchronized (mLock) {
        listener = mListeners.poll();
        if (listener == null) {
          mDispatching = false;
          return;
        }
      }

      // Runs outside mLock so a slow listener does not block other threads polling or dispatching.
      listener.onComplete(task);
    }
  }
}
