/*
 * Renders the confirm TextButton of a dialog as a composable slot. The Object-typed invoke unboxes
 * the composer and changed flags and passes them to the typed invoke. The typed invoke wraps the
 * captured click action in a remembered KindedAction built with 3. It then draws the button with
 * the confirm content lambda from DialogButtonLambdas.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ApptTimeConfirmButton implements Function2 {

    /**
     * Held for the life of this slot object. It is compared against the remembered wrapper's
     * source on each composition.
     */
    public final Function0 action;

    public ApptTimeConfirmButton(Function0 clickAction) {
        this.action = clickAction;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // The body is skipped through skipToGroupEnd only when the low two bits of the changed
        // flags equal 2 and the composer reports it is skipping; in every other case it runs.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(670937875, i, -1, "com.norvezo.syvivik.composable.DialogOutsideApptTime.<anonymous> (ProgressTrackingScreen.kt:588)");
            }
            composer.startReplaceGroup(5004770);
            // The wrapper is rebuilt only when the action differs from the one seen in the last
            // composition, or when nothing is remembered yet, so TextButton receives the same
            // onClick object across recompositions.
            boolean changed = composer.changed(this.action);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new KindedAction(this.action, 3);
                composer.updateRememberedValue(rememberedValue);
            }
            composer.endReplaceGroup();
            // The content slot is the static confirmButtonLambda, so the label is not rebuilt
            // here.
            ButtonKt.TextButton((Function0) rememberedValue, null, false, null, null, null, null, null, null, DialogButtonLambdas.INSTANCE.getLambda$918879824$syvivik_optRelease(), composer, 805306368, 510);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
