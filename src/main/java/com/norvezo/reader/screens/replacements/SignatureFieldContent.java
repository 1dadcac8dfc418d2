/*
 * Compose lambda that draws the replacement activity's SignatureField. It skips the call when no
 * inputs changed and records trace events only while tracing runs.
 */
package com.norvezo.reader.screens.replacements;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SignatureFieldContent implements Function2 {
    public final ReplacementActivity activity;

    public SignatureFieldContent(ReplacementActivity replacementActivity) {
        this.activity = replacementActivity;
    }

    /**
     * Casts the composer, unboxes the flags, and returns Unit after the typed call.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // A value of 2 in the low bits means unchanged inputs, so a skipping composer jumps past
        // this group.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1797236040, changed, -1, "com.norvezo.reader.screens.replacements.ReplacementActivity.setupSignatureField.<anonymous> (ReplacementActivity.kt:238)");
        }
        // Passes 0 as the changed flags for the nested call.
        this.activity.SignatureField(composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
