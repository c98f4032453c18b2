/*
 * Tracks one task's completion. The first setter call flips mComplete under mLock and stores the
 * result if one is given. It then dispatches listeners through its CompletionQueue after releasing
 * the lock. The set methods throw IllegalStateException on a repeat completion; the try methods
 * return false and change nothing.
 */
package app.tasks;

import com.google.android.gms.common.internal.Preconditions;

import javax.annotation.concurrent.GuardedBy;

/**
 * 任务实现类
 */
final class TaskImpl<TResult> extends Task<TResult>{

    private final Object mLock = new Object();

    private final CompletionQueue<TResult> mCompletionQueue = new CompletionQueue<TResult>();

    @GuardedBy("mLock")
    private boolean mComplete;

    @GuardedBy("mLock")
    private TResult mResult;

    /**
     * Callers must hold mLock so the check and the following write of mComplete happen atomically.
     */
    @GuardedBy("mLock")
    private void checkNotComplete() {
        Preconditions.checkState(!mComplete, "Task is already complete");
    }

    public final void setException(Exception exception) {
        // A null exception throws before the lock is taken, leaving the task incomplete.
        Preconditions.checkNotNull(exception, "Exception must not be null");
        synchronized (mLock) {
            checkNotComplete();
            mComplete = true;
        }
        mCompletionQueue.dispatch(this);
    }

    public final void setResult(TResult result) {
        synchronized (mLock) {
            checkNotComplete();
            mComplete = true;
            mResult = result;
        }
        mCompletionQueue.dispatch(this);
    }

    public final boolean trySetException(Exception exception) {
        Preconditions.checkNotNull(exception, "Exception must not be null");
        synchronized (mLock) {
            if (mComplete) {
                return false;
            }
            mComplete = true;
        }
        mCompletionQueue.dispatch(this);
        return true;
    }

    public final boolean trySetResult(TResult result) {
        // Check and set share one lock, so when two threads race only one gets true and
        // dispatches.
        synchronized (mLock) {
            if (mComplete) {
                return false;
            }
            mComplete = true;
            mResult = result;
        }
        mCompletionQueue.dispatch(this);
        return true;
    }
}
