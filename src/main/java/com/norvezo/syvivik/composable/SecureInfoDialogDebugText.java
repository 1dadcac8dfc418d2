/*
 * Draws the given text as a dialog line, tagged with a debug semantics modifier built from a
 * remembered SemanticsKeySelector.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.material3.TextKt;

import com.norvezo.ui.theme.semantics.SemanticsUtilsKt;

public final class SecureInfoDialogDebugText implements kotlin.jvm.functions.Function2 {

    public final String text;

    public SecureInfoDialogDebugText(String text) {
        this.text = text;
    }

    /**
     * Uses the same skip rule as the other dialog parts: low two bits equal to 2 plus a skipping
     * composer means nothing is redrawn.
     */
    public final void invoke(androidx.compose.runtime.Composer composer, int i) {
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(698012428, i, -1, "com.norvezo.syvivik.composable.SecureMeterInfo.SecureInfoAlertDialog.<anonymous> (SecureMeterInfo.kt:160)");
        }
        androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
        composer.startReplaceGroup(1849434622);
        // Remembered with no keys, so one selector instance is created on first composition and
        // reused for the life of this call site.
        Object rememberedValue = composer.rememberedValue();
        if (rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            rememberedValue = new SemanticsKeySelector(8);
            composer.updateRememberedValue(rememberedValue);
        }
        composer.endReplaceGroup();
        // The remembered selector is applied to a plain Modifier, so the text carries only the
        // debug semantics and no layout changes.
        androidx.compose.ui.Modifier debugSemantics = SemanticsUtilsKt.debugSemantics(companion, (kotlin.jvm.functions.Function1) rememberedValue);
        // Only the text and modifier are set; every other styling parameter is left at the Text
        // default.
        TextKt.Text__4IGK_g(text, debugSemantics, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131068);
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
