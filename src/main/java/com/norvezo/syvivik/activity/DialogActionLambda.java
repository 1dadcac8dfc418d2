/*
 * Click handler bound to one snackbar: variant 0 dismisses it and every other variant runs its
 * action, each returning Unit. ComposeContentLambda uses variant 0 for the close icon, and
 * ScreenContentLambda uses 1 for the action text button.
 */
package com.norvezo.syvivik.activity;

import androidx.compose.material3.SnackbarData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogActionLambda implements Function0 {
    public final int variant;
    public final SnackbarData dialog;

    public DialogActionLambda(SnackbarData snackbarData, int variant) {
        this.variant = variant;
        this.dialog = snackbarData;
    }

    @Override
    public final Object invoke() {
        SnackbarData snackbarData = this.dialog;
        switch (this.variant) {
            case 0:
                ComposableSingletons composableSingletons = ComposableSingletons.INSTANCE;
                snackbarData.dismiss();
                return Unit.INSTANCE;
            default:
                ComposableSingletons composableSingletons2 = ComposableSingletons.INSTANCE;
                snackbarData.performAction();
                return Unit.INSTANCE;
        }
    }
}
