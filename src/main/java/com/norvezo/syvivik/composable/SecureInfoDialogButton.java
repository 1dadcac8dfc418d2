/*
 * Draws a dialog's text button whose click runs the given action through a remembered KindedAction
 * wrapper, with the button content taken from the shared lambdas in SyviVikComposables.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.material3.ButtonKt;

public final class SecureInfoDialogButton implements kotlin.jvm.functions.Function2 {

    public final kotlin.jvm.functions.Function0 action;

    public SecureInfoDialogButton(kotlin.jvm.functions.Function0 action) {
        this.action = action;
    }

    /**
     * changedFlags carries Compose's change bits for this call.
     */
    public final void invoke(androidx.compose.runtime.Composer composer, int changedFlags) {
        // When the low two bits are 2 and the composer allows skipping, the previous output is
        // kept and nothing is re-emitted.
        if ((changedFlags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(1732759663, changedFlags, -1, "com.norvezo.syvivik.composable.SecureMeterInfo.SecureInfoAlertDialog.<anonymous> (SecureMeterInfo.kt:175)");
        }
        composer.startReplaceGroup(5004770);
        // The click wrapper is rebuilt only when action differs from the last composition or
        // nothing is remembered yet, so an unchanged action keeps the same wrapper instance.
        boolean changed = composer.changed(this.action);
        Object rememberedValue = composer.rememberedValue();
        if (changed || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            rememberedValue = new KindedAction(this.action, 9);
            composer.updateRememberedValue(rememberedValue);
        }
        composer.endReplaceGroup();
        // The content lambda forwards to SecureMeterInfoCancelLabel, so the button's visible label
        // comes from there.
        ButtonKt.TextButton((kotlin.jvm.functions.Function0) rememberedValue, null, false, null, null, null, null, null, null, SyviVikComposables.INSTANCE.getLambda$1095584338$syvivik_optRelease(), composer, 805306368, 510);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changedFlags) {
        invoke((androidx.compose.runtime.Composer) composer, ((Number) changedFlags).intValue());
        return kotlin.Unit.INSTANCE;
    }
}
