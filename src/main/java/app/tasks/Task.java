/*
 * Abstract result type that TaskImpl extends; it declares no members.
 */
package app.tasks;

public abstract class Task<TResult> {
}
