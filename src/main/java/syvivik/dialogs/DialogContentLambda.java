/*
 * Re-invokes one of three dialog composables that each take three ClickAction callbacks, chosen by
 * variant, and passes the stored actions in first, second, third order. Each branch sets bit 0 of
 * the saved flags, runs them through RecomposeScopeImplKt.updateChangedFlags and returns
 * kotlin.Unit.INSTANCE.
 */
package syvivik.dialogs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import callbacks.ClickAction;
import callbacks.ComposeContentFunction;

public final class DialogContentLambda implements ComposeContentFunction {
    // Selects which dialog composable is re-invoked.
    public final int variant;
    public final ClickAction firstArg;
    public final ClickAction secondArg;
    public final ClickAction thirdArg;
    public final int changedFlags;

    /**
     * Callbacks come first and variant last; swapping two callbacks here swaps them in the dialog
     * as well, since invoke forwards them by position.
     */
    public DialogContentLambda(ClickAction firstArg, ClickAction secondArg, ClickAction thirdArg, int changedFlags, int variant) {
        this.variant = variant;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        int i = this.variant;
        Composer composer = (Composer) composerObject;
        ((Integer) changed).intValue();
        switch (i) {
            case 0: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                RequiredSurveysWarningDialogKt.RequiredSurveysWarningDialog(firstArg, secondArg, thirdArg, composer, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                TakeConditionalSurveyDialogKt.TakeConditionalSurveyDialog(firstArg, secondArg, thirdArg, composer, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
            // Any variant besides 0 and 1 shows the unsaved-work warning from SyviVikDialogs, so
            // an out-of-range value still renders a dialog rather than failing.
            default: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                SyviVikDialogs.UnsavedWorkWarningDialog(firstArg, secondArg, thirdArg, composer, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
