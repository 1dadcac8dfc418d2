/*
 * One callback type with three actions, chosen by actionKind. Kind 0 removes a
 * RecenterPropertyCallback from a RecenteringAdapter and returns that call's result. Kind 1 shows
 * an HTTP error on a TurnByTurnMenuReducer. Kind 2, and any other value, shows a client-side
 * error. target and argument must have the types that the kind expects, or the casts throw
 * ClassCastException.
 */
package com.norvezo.reader.driveby.ui.turnbyturn;

public final class TurnByTurnActionRunnable implements functions.ActionCallback {
    public final int actionKind;

    public final Object target;
    public final Object argument;

    public TurnByTurnActionRunnable(int kind, Object target, Object argument) {
        this.actionKind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (actionKind) {
            case 0:
                RecenterPropertyCallback callback = (RecenterPropertyCallback) argument;
                return RecenteringAdapter$collect$2.removeCallback((RecenteringAdapter) target, callback);

            case 1:
                TurnByTurnMenuReducer.Companion factory = TurnByTurnMenuReducer.Companion;
                TurnByTurnMenuReducer reducer = (TurnByTurnMenuReducer) target;
                // The error text is set on errorNotification before the dialog is shown, so the
                // dialog opens with the current error.
                reducer.errorNotification.displayNetworkingError((TbtMenuState.HttpErrorState) argument);
                reducer.dialog.show();
                return kotlin.Unit.INSTANCE;

            // Unknown kinds fall through to the client-side error branch, so argument must then be
            // an ErrorState.
            case 2:
            default:
                TurnByTurnMenuReducer.Companion factory2 = TurnByTurnMenuReducer.Companion;
                TurnByTurnMenuReducer reducer2 = (TurnByTurnMenuReducer) target;
                reducer2.errorNotification.displayClientSideError((TbtMenuState.ErrorState) argument);
                reducer2.dialog.show();
                return kotlin.Unit.INSTANCE;
        }
    }
}
