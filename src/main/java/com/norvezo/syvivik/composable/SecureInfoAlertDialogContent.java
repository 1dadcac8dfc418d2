/*
 * Composable content that draws a text button whose click action is a KindedAction built from the
 * supplied dismiss callback. On each run it remembers that action, rebuilding it only when the
 * callback differs from the last run, and passes it with a shared label lambda to TextButton. The
 * body is skipped when Compose reports no change and skipping is allowed.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SecureInfoAlertDialogContent implements Function2 {
    /**
     * Callback wrapped by the remembered action. It is compared on every run to decide whether
     * that action must be rebuilt.
     */
    public final Function0 onDismiss;

    public SecureInfoAlertDialogContent(Function0 onDismiss) {
        this.onDismiss = onDismiss;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Low two bits equal to 2 mean no input changed; the body is then skipped only if the
        // composer permits it.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1872376143, changed, -1, "com.norvezo.syvivik.composable.SecureMeterInfo.SecureInfoAlertDialog.<anonymous> (SecureMeterInfo.kt:166)");
            }
            composer.startReplaceGroup(5004770);
            Function0 onDismiss = this.onDismiss;
            boolean onDismissChanged = composer.changed(onDismiss);
            Object rememberedValue = composer.rememberedValue();
            // Rebuilding when the callback changes keeps the button from holding an action around
            // an old callback. When nothing changed, the stored action is reused so its identity
            // stays the same.
            if (onDismissChanged || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new KindedAction(onDismiss, 8);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 dismissAction = (Function0) rememberedValue;
            composer.endReplaceGroup();
            // The button label comes from a shared composable lambda held by
            // SyviVikComposables.
            ButtonKt.TextButton(dismissAction, null, false, null, null, null, null, null, null, SyviVikComposables.INSTANCE.getLambda$1785415828$syvivik_optRelease(), composer, 805306368, 510);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }
}
