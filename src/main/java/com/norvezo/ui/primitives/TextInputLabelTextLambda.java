/*
 * Renders the stored string as a lone material3 Text when invoked with a Composer and a change
 * mask. The generic invoke unboxes into the typed invoke. The typed invoke may skip the group
 * outright, and it emits trace events around the Text call only while tracing is active.
 */
package com.norvezo.ui.primitives;

public final class TextInputLabelTextLambda implements kotlin.jvm.functions.Function2 {
    public final String text;

    public TextInputLabelTextLambda(String text) {
        this.text = text;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Accepts any boxed Number for the change value, narrowed by intValue.
        invoke((androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.runtime.Composer composer, int changed) {
        // Tests only the low two bits. Changed 2 with a skipping composer skips, while changed 1
        // draws even if the composer is skipping.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(-1708409469, changed, -1, "com.norvezo.ui.primitives.FormInput.TextInput.<anonymous>.<anonymous> (FormInput.kt:378)");
        }
        // Only text is given. 131070 sets one bit, bits 1 to 16, for each of the sixteen later
        // arguments, all passed as null, 0 or false.
        androidx.compose.material3.TextKt.Text__4IGK_g(
                text,
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                131070
        );
        // Pairs with traceEventStart above and runs under the same tracing check.
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
    }
}
