/*
 * Behaves the same as TransformableTextFieldTextLambdaOne: it shows the captured string, or an
 * empty one for null, with material3 Text. Only the trace key and source label differ.
 */
package com.norvezo.ui.primitives;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class TransformableTextFieldTextLambdaTwo implements Function2 {
    public final String $text;

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Unboxes the mask and delegates to the typed invoke.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public TransformableTextFieldTextLambdaTwo(String text) {
        this.$text = text;
    }

    public final void invoke(Composer composer, int i) {
        // Skips only when the low two bits equal 2 and the composer reports skipping; for example,
        // a mask of 3 always draws.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1154982207, i, -1, "com.norvezo.ui.primitives.FormInput.TransformableTextField.<anonymous>.<anonymous> (FormInput.kt:661)");
            }
            String it = this.$text;
            // A null text becomes an empty string before it reaches Text.
            if (it == null) {
                it = "";
            }
            TextKt.Text__4IGK_g(it, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            // The trace end runs only while tracing is in progress, which pairs it with the trace
            // start above.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
