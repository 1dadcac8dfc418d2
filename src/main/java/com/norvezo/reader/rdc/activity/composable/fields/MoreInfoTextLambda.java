/*
 * Shows the fixed text "More Info" with default Text styling. It captures nothing, so one shared
 * INSTANCE is used.
 */
package com.norvezo.reader.rdc.activity.composable.fields;

import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: RenderMultiplePhotoField.kt */
public final class MoreInfoTextLambda implements Function2 {
    public static final MoreInfoTextLambda INSTANCE = new MoreInfoTextLambda();

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skips the group when i & 3 equals 2 and the composer is skipping, as with i = 2 or 6.
        // With i = 0 or 1, the text is always emitted.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-164892064, i, -1, "com.norvezo.reader.rdc.activity.composable.fields.ComposableSingletons$RenderMultiplePhotoFieldKt.lambda$-164892064.<anonymous> (RenderMultiplePhotoField.kt:350)");
        }
        // The final mask 131070 sets bits 1 to 16. Only the text at bit 0 is supplied, so every
        // other Text parameter takes its default.
        TextKt.Text__4IGK_g("More Info", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
