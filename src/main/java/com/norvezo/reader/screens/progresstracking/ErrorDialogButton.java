/*
 * Composable content for the error dialog's text button. It wraps the click callback in a
 * CallbackInvoker of kind 9 and keeps that wrapper in the composer's remembered slot. It then
 * renders a TextButton whose label content is errorButtonLambda from ProgressTrackingComposables.
 * The wrapper is rebuilt only when the callback object changes, so recompositions with the same
 * callback hand TextButton the same click instance.
 */
package com.norvezo.reader.screens.progresstracking;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ErrorDialogButton implements Function2 {
    public final Function0 onClick;

    public ErrorDialogButton(Function0 clickAction) {
        this.onClick = clickAction;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer parameter, int i) {
        if ((i & 3) == 2 && parameter.getSkipping()) {
            parameter.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-287951062, i, -1, "com.norvezo.reader.screens.progresstracking.ErrorDialog.<anonymous> (ProgressTracking.kt:422)");
        }
        Function0 clickAction = this.onClick;
        parameter.startReplaceGroup(5004770);
        // Remember the click handler until the callback changes
        boolean changed = parameter.changed(clickAction);
        Object remembered = parameter.rememberedValue();
        // The empty sentinel covers the first composition, when no value has been stored yet.
        if (changed || remembered == Composer.Companion.getEmpty()) {
            // Kind 9 calls the action without a null check, so onClick must be non-null by the
            // time the button is clicked.
            remembered = new CallbackInvoker(this.onClick, 9);
            parameter.updateRememberedValue(remembered);
        }
        parameter.endReplaceGroup();
        ButtonKt.TextButton((Function0) remembered, null, false, null, null, null, null, null, null, ProgressTrackingComposables.INSTANCE.getLambda$_1719010649$TemetraReader_15_8_0_20251202_2716548_optRelease(), parameter, 805306368, 510);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
