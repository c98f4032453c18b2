/*
 * Callback handed a task when CompletionQueue dispatches its completion.
 */
package app.tasks;

/**
 * 回调监听器
 */
interface CompletionListener<TResult> {
  void onComplete(Task<TResult> task);

}
