/*
 * Draws the given string as a plain dialog text line with all Text styling defaults, skipping
 * recomposition when the composer reports nothing to redo.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.material3.TextKt;

public final class SecureInfoDialogText implements kotlin.jvm.functions.Function2 {

    public final String text;

    public SecureInfoDialogText(String text) {
        this.text = text;
    }

    public final void invoke(androidx.compose.runtime.Composer composer, int i) {
        // When the low two bits are 2 and the composer is skipping, earlier output is kept.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(1042928173, i, -1, "com.norvezo.syvivik.composable.SecureMeterInfo.SecureInfoAlertDialog.<anonymous> (SecureMeterInfo.kt:157)");
        }
        // No modifier is passed here, unlike the debug text variant, so this line carries no extra
        // semantics.
        TextKt.Text__4IGK_g(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((androidx.compose.runtime.Composer) o, ((Number) o1).intValue());
        return kotlin.Unit.INSTANCE;
    }
}
