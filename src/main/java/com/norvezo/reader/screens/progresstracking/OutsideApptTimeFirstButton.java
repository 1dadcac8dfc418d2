/*
 * Composable content for the first text button of DialogOutsideApptTime, as its trace label names
 * it. The click callback is wrapped in a CallbackInvoker of kind 7 and held in the composer's
 * remembered slot. It is passed to TextButton together with firstButtonLambda, the label content
 * shared through ProgressTrackingComposables. OutsideApptTimeSecondButton follows the same steps
 * with kind 8 and its own label.
 */
package com.norvezo.reader.screens.progresstracking;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OutsideApptTimeFirstButton implements Function2 {
    public final Function0 onClick;

    public OutsideApptTimeFirstButton(Function0 clickAction) {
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
            ComposerKt.traceEventStart(-1637377246, i, -1, "com.norvezo.reader.screens.progresstracking.DialogOutsideApptTime.<anonymous> (ProgressTracking.kt:392)");
        }
        Function0 clickAction = this.onClick;
        parameter.startReplaceGroup(5004770);
        // Remember the click handler until the callback changes
        boolean changed = parameter.changed(clickAction);
        Object remembered = parameter.rememberedValue();
        // On first composition the slot holds the empty sentinel, so a wrapper is created then.
        // After that it is replaced only when changed reports a different callback object.
        if (changed || remembered == Composer.Companion.getEmpty()) {
            remembered = new CallbackInvoker(this.onClick, 7);
            parameter.updateRememberedValue(remembered);
        }
        parameter.endReplaceGroup();
        ButtonKt.TextButton((Function0) remembered, null, false, null, null, null, null, null, null, ProgressTrackingComposables.INSTANCE.getLambda$1752443589$TemetraReader_15_8_0_20251202_2716548_optRelease(), parameter, 805306368, 510);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
