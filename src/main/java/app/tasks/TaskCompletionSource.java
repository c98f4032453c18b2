package app.tasks;

public class TaskCompletionSource<TResult> {
  /**
   * Each source owns exactly one task for its whole life, so a second completion is always
   * rejected.
   */
  private final TaskImpl<TResult> mTask = new TaskImpl();

  public void setException(Exception paramException)
  {
    // Throws if the task is already complete; use trySetException to race safely.
    mTask.setException(paramException);
  }

  public void setResult(TResult paramTResult)
  {
    mTask.setResult(paramTResult);
  }

  /**
   * Returns false instead of throwing when another caller completed the task first.
   */
  public boolean trySetException(Exception paramException)
  {
    return mTask.trySetException(paramException);
  }

  public boolean trySetResult(TResult paramTResult)
  {
    return mTask.trySetResult(paramTResult);
  }
}
