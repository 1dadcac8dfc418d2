/*
 * Turns a stored no-argument callback into a Function0 that runs it and returns Unit.
 * ErrorDialogButton and the two OutsideApptTime buttons create it with kinds 9, 7 and 8 and keep
 * it in a remembered slot, so each recomposition can reuse one instance. The kind only selects a
 * switch branch. Every branch except 12 calls the action without a null check, so for those kinds
 * the action must be non-null.
 */
package com.norvezo.reader.screens.progresstracking;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Invokes the wrapped callback; kind 12 tolerates a missing callback.
public final class CallbackInvoker implements Function0 {
    /**
     * Set once by the constructor; only the value 12 changes behaviour.
     */
    public final int kind;
    public final Function0 action;

    public CallbackInvoker(Function0 clickAction, int kind) {
        this.kind = kind;
        this.action = clickAction;
    }

    @Override
    public final Object invoke() {
        // Cases 0 to 18 other than 12, and the default for any other value including negatives,
        // all make the same direct call.
        switch (this.kind) {
            case 0:
                this.action.invoke();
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
                // The action is read into a local so that the null check and the call use the same
                // reference.
                Function0 clickAction = this.action;
                if (clickAction != null) {
                    clickAction.invoke();
                }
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
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
