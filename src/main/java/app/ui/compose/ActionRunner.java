/*
 * Adapts a possibly nullable no-argument Kotlin function into a Function0 that runs it and reports
 * Unit.INSTANCE, dropping whatever the action itself returns. The switchId chosen at construction
 * only decides whether a null check happens first; apart from that, every branch behaves the same.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Runs the wrapped action; only case 0 tolerates a null action.
public final class ActionRunner implements Function0 {
    /**
     * Only 0 changes behaviour; any other value, including negatives and values above 19, ends in
     * a direct call of action.
     */
    public final int switchId;
    /**
     * May be null only when switchId is 0; with any other switchId a null action throws
     * NullPointerException on invoke.
     */
    public final Function0 action;

    public ActionRunner(Function0 action, int switchId) {
        this.switchId = switchId;
        this.action = action;
    }

    /**
     * Always returns Unit.INSTANCE, so Kotlin callers see a Unit result whatever the action
     * produced.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.switchId) {
            case 0:
                Function0 actionCallback = this.action;
                if (actionCallback != null) {
                    actionCallback.invoke();
                }
                // A null action in branch 0 is a no-op that still returns Unit.INSTANCE.
                return Unit.INSTANCE;
            case 1:
                this.action.invoke();
                return Unit.INSTANCE;
            case 2:
                this.action.invoke();
                return Unit.INSTANCE;
            case 3:
                this.action.invoke();
                return Unit.INSTANCE;
            case 4:
                this.action.invoke();
                return Unit.INSTANCE;
            case 5:
                this.action.invoke();
                return Unit.INSTANCE;
            case 6:
                this.action.invoke();
                return Unit.INSTANCE;
            case 7:
                this.action.invoke();
                return Unit.INSTANCE;
            case 8:
                this.action.invoke();
                return Unit.INSTANCE;
            case 9:
                this.action.invoke();
                return Unit.INSTANCE;
            case 10:
                this.action.invoke();
                return Unit.INSTANCE;
            case 11:
                this.action.invoke();
                return Unit.INSTANCE;
            case 12:
                this.action.invoke();
                return Unit.INSTANCE;
            case 13:
                this.action.invoke();
                return Unit.INSTANCE;
            case 14:
                this.action.invoke();
                return Unit.INSTANCE;
            case 15:
                this.action.invoke();
                return Unit.INSTANCE;
            case 16:
                this.action.invoke();
                return Unit.INSTANCE;
            case 17:
                this.action.invoke();
                return Unit.INSTANCE;
            case 18:
                this.action.invoke();
                return Unit.INSTANCE;
            case 19:
                this.action.invoke();
                return Unit.INSTANCE;
            // Reached by every switchId outside 0 to 19 and behaves like branches 1 to 19.
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
