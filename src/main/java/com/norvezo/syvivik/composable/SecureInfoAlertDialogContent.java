package com.norvezo.syvivik.composable;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Dialog button content: a text button that runs onDismiss when pressed.
 */
public final class SecureInfoAlertDialogContent implements Function2 {
    public final Function0 onDismiss;

    public SecureInfoAlertDialogContent(Function0 clickAction) {
        this.onDismiss = clickAction;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1872376143, i, -1, "com.norvezo.syvivik.composable.SecureMeterInfo.SecureInfoAlertDialog.<anonymous> (SecureMeterInfo.kt:166)");
            }
            composer.startReplaceGroup(5004770);
            Function0 clickAction = this.onDismiss;
            // A new wrapper is built on the first composition or when onDismiss differs from the
            // last one seen. Otherwise the stored wrapper is reused, so the button gets the same
            // instance.
            boolean zChanged = composer.changed(clickAction);
            Object objRememberedValue = composer.rememberedValue();
            if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new KindedAction(clickAction, 8);
                composer.updateRememberedValue(objRememberedValue);
            }
            Function0 clickAction2 = (Function0) objRememberedValue;
            composer.endReplaceGroup();
            // The button label comes from a shared composable lambda held by
            // SyviVikComposables.
            ButtonKt.TextButton(clickAction2, null, false, null, null, null, null, null, null, SyviVikComposables.INSTANCE.getLambda$1785415828$syvivik_optRelease(), composer, 805306368, 510);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }
}
