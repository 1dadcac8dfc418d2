/*
 * Draws a snackbar's message as Material3 text with default styling.
 */
package com.norvezo.syvivik.activity;

import androidx.compose.material3.SnackbarData;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

public final class TransponderMessageText implements kotlin.jvm.functions.Function2 {
    /**
     * Supplies the message shown, read again on each composition.
     */
    public final SnackbarData $snackbarData;

    public TransponderMessageText(SnackbarData data) {
        this.$snackbarData = data;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        // Skips the group when the composer reports that no input changed.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(793319773, $changed, -1, "com.norvezo.syvivik.activity.ComposableSingletons$TransponderWarningEffectsKt.lambda$-37252606.<anonymous>.<anonymous> (TransponderWarningEffects.kt:78)");
        }
        // Default mask 131070 sets bits 1 through 16, so only the message string is passed and
        // every other Text parameter, from modifier to style, keeps its default.
        TextKt.Text__4IGK_g(this.$snackbarData.getVisuals().getMessage(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
