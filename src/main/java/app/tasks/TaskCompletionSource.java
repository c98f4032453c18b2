/*
 * Producer handle that owns one TaskImpl and forwards to it; set methods fail on a second
 * completion, try methods return false instead.
 */
package app.tasks;

public class TaskCompletionSource<TResult> {
  private final TaskImpl<TResult> mTask = new TaskImpl<TResult>();

  public void setException(Exception exception)
  {
    mTask.setException(exception);
  }

  public void setResult(TResult result)
  {
    mTask.setResult(result);
  }

  public boolean trySetException(Exception exception)
  {
    return mTask.trySetException(exception);
  }

  public boolean trySetResult(TResult result)
  {
    return mTask.trySetResult(result);
  }
}
