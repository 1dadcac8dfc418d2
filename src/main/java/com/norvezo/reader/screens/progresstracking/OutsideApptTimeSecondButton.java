/*
 * Composable content for the second text button of DialogOutsideApptTime. It keeps a remembered
 * CallbackInvoker of kind 8 around the click callback. It hands that wrapper to TextButton with
 * secondButtonLambda, key 1212014083, as the label content. Because the wrapper is remembered,
 * TextButton receives the same click instance across recompositions until the callback itself
 * changes.
 */
package com.norvezo.reader.screens.progresstracking;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OutsideApptTimeSecondButton implements Function2 {
    public final Function0 onClick;

    public OutsideApptTimeSecondButton(Function0 clickAction) {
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
            ComposerKt.traceEventStart(2117160544, i, -1, "com.norvezo.reader.screens.progresstracking.DialogOutsideApptTime.<anonymous> (ProgressTracking.kt:399)");
        }
        Function0 clickAction = this.onClick;
        parameter.startReplaceGroup(5004770);
        // Remember the click handler until the callback changes
        boolean changed = parameter.changed(clickAction);
        Object remembered = parameter.rememberedValue();
        if (changed || remembered == Composer.Companion.getEmpty()) {
            // Kind 8 runs the action without a null check, so onClick must be non-null when the
            // button is clicked.
            remembered = new CallbackInvoker(this.onClick, 8);
            parameter.updateRememberedValue(remembered);
        }
        parameter.endReplaceGroup();
        // The label lambda is a static singleton, so only the click wrapper can differ between
        // recompositions.
        ButtonKt.TextButton((Function0) remembered, null, false, null, null, null, null, null, null, ProgressTrackingComposables.INSTANCE.getLambda$1212014083$TemetraReader_15_8_0_20251202_2716548_optRelease(), parameter, 805306368, 510);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
