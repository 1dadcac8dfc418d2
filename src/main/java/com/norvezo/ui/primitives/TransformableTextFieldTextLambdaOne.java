/*
 * Content lambda that shows a captured string with material3 Text and uses an empty string in
 * place of null. Compose calls it through the Function2 bridge with a Composer and a changed mask.
 */
package com.norvezo.ui.primitives;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class TransformableTextFieldTextLambdaOne implements Function2 {
    public final String $text;

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Bridge from the generic Function2 signature: unboxes the mask and delegates to the typed
        // invoke.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public TransformableTextFieldTextLambdaOne(String text) {
        this.$text = text;
    }

    public final void invoke(Composer composer, int i) {
        // The body is skipped through skipToGroupEnd only when the low two bits of the mask equal
        // 2 and the composer reports skipping. A mask of 0 or 3 always draws the text.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            // The trace start and end calls are paired, and each runs only while tracing is in
            // progress.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-318187264, i, -1, "com.norvezo.ui.primitives.FormInput.TransformableTextField.<anonymous>.<anonymous> (FormInput.kt:658)");
            }
            String it = this.$text;
            // A null text becomes an empty string, so Text always receives a non-null value.
            if (it == null) {
                it = "";
            }
            TextKt.Text__4IGK_g(it, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
