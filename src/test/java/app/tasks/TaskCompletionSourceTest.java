/*
 * Checks that a task source completes only once: after the first result the set methods throw
 * IllegalStateException and the try methods return false, and a null exception throws
 * NullPointerException from both forms without completing the task.
 */
package app.tasks;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class TaskCompletionSourceTest {

    @Test
    public void taskCompletesOnlyOnce() {
        TaskCompletionSource<String> source = new TaskCompletionSource<String>();
        source.setResult("done");
        assertThrows(IllegalStateException.class, () -> source.setResult("again"));
        assertThrows(IllegalStateException.class, () -> source.setException(new Exception()));
        assertFalse(source.trySetResult("again"));
        assertFalse(source.trySetException(new Exception()));
    }

    @Test
    public void nullExceptionIsRejectedAndLeavesTaskOpen() {
        TaskCompletionSource<String> source = new TaskCompletionSource<String>();
        assertThrows(NullPointerException.class, () -> source.setException(null));
        assertThrows(NullPointerException.class, () -> source.trySetException(null));
        // This succeeding shows the rejected null calls left the task open.
        source.setResult("done");
    }
}
