/*
 * Turns one snackbar's data into a click callback: variant 0 closes the snackbar, any other
 * variant runs its action, and ActivityContentLambda builds variant 1 for its text button.
 */
package com.norvezo.syvivik.activity;

import androidx.compose.material3.SnackbarData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/* Dismisses the snackbar (variant 0) or performs its action (otherwise). */
public final class PopupActionLambda implements Function0 {
    public final int variant;
    /**
     * The snackbar this callback acts on; it is fixed at construction, so each snackbar needs its
     * own instance.
     */
    public final SnackbarData dialogState;

    public PopupActionLambda(SnackbarData snackbarData, int i) {
        this.variant = i;
        this.dialogState = snackbarData;
    }

    @Override
    public final Object invoke() {
        SnackbarData dialogState = this.dialogState;
        switch (this.variant) {
            case 0: {
                TransponderWarningSingletons singletons = TransponderWarningSingletons.INSTANCE;
                dialogState.dismiss();
                return Unit.INSTANCE;
            }
            default: {
                TransponderWarningSingletons singletons = TransponderWarningSingletons.INSTANCE;
                dialogState.performAction();
                return Unit.INSTANCE;
            }
        }
    }
}
