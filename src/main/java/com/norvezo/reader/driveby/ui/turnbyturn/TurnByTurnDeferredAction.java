/*
 * Packs one of three deferred actions into a ClickAction, chosen by kind, with an untyped receiver
 * and argument whose types depend on that kind. Kind 0 removes a RecenterPositionObserver from a
 * RecenteringAdapter. Kind 1 shows a networking error, and kind 2 or any other value shows a
 * client-side error, each through the reducer's error display and then its dialog.
 */
package com.norvezo.reader.driveby.ui.turnbyturn;

import callbacks.ClickAction;
import kotlin.Unit;

public final class TurnByTurnDeferredAction implements ClickAction {
    
    public final Object receiver;
    public final Object argument;
    public final int kind;

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Receiver and argument are cast without checks, so a mismatch with kind throws
                // ClassCastException.
                RecenterPositionObserver observer = (RecenterPositionObserver) argument;
                return RecenteringAdapter$collect$2.removeCallback((RecenteringAdapter) receiver, observer);
            case 1: {
                TurnByTurnMenuReducer reducer = (TurnByTurnMenuReducer) receiver;
                reducer.errorDisplay.displayNetworkingError((TbtMenuState.ResponseErrorState) argument);
                // The error content is set before the dialog is shown, so it opens with the new
                // message.
                reducer.errorDialog.show();
                return Unit.INSTANCE;
            }
            default: {
                TurnByTurnMenuReducer reducer = (TurnByTurnMenuReducer) receiver;
                reducer.errorDisplay.displayClientSideError((TbtMenuState.ErrorState) argument);
                reducer.errorDialog.show();
                return Unit.INSTANCE;
            }
        }
    }

    public TurnByTurnDeferredAction(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }
}
