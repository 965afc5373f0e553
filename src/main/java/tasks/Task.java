/*
 * Abstract subtype of the Play services Task that adds no members.
 */
package tasks;

public abstract class Task<TResult> extends com.google.android.gms.tasks.Task<TResult> {
}
