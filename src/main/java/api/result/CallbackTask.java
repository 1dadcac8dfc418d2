/*
 * Abstract unit of work: subclasses put their action in execute.
 */
package api.result;

public abstract class CallbackTask {
    public abstract void execute();
}
