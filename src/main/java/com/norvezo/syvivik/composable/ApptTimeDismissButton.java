/*
 * Renders the dismiss TextButton of a dialog as a composable slot. It uses the same skip check and
 * remembered-wrapper pattern as ApptTimeConfirmButton. It differs in two ways: the captured action
 * is wrapped in a KindedAction built with 4, and the button's content is the dismiss lambda from
 * DialogButtonLambdas.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ApptTimeDismissButton implements Function2 {

    public final Function0 action;

    public ApptTimeDismissButton(Function0 clickAction) {
        this.action = clickAction;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Recomposition is skipped only when the low two bits of the changed flags equal 2 and the
        // composer is skipping; otherwise the button is drawn again.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1116931947, i, -1, "com.norvezo.syvivik.composable.DialogOutsideApptTime.<anonymous> (ProgressTrackingScreen.kt:595)");
            }
            composer.startReplaceGroup(5004770);
            // A fresh KindedAction is stored only if the action changed or the slot is still
            // empty, which keeps onClick stable while the action stays the same.
            boolean changed = composer.changed(this.action);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new KindedAction(this.action, 4);
                composer.updateRememberedValue(rememberedValue);
            }
            composer.endReplaceGroup();
            // The content comes from the static dismissButtonLambda, shared by every instance of
            // this class.
            ButtonKt.TextButton((Function0) rememberedValue, null, false, null, null, null, null, null, null, DialogButtonLambdas.INSTANCE.getLambda$_868989998$syvivik_optRelease(), composer, 805306368, 510);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
