package tasks;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * The source of a remote call's Task: the callback completes it with the result or fails it.
 */
public class TaskSource extends TaskCompletionSource<Object> {
}
