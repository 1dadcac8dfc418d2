/*
 * Draws a single material3 Text showing the stored string, as a composable function of a Composer
 * and a change mask. The boxed invoke unwraps its arguments and calls the typed overload. That
 * overload first checks whether it may skip, and when tracing is on it brackets the Text call in a
 * trace section.
 */
package com.norvezo.ui.primitives;

public final class DecimalInputHintTextLambda implements kotlin.jvm.functions.Function2 {
    public final String text;

    public DecimalInputHintTextLambda(String text) {
        this.text = text;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Casting to Number rather than Integer accepts any boxed numeric change value, and
        // intValue truncates it to an int.
        invoke((androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.runtime.Composer composer, int changed) {
        // Only the low two bits are tested. A changed of 2 or 6 with a skipping composer jumps to
        // the group end, while 0, 1 or 3 always draw.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(41916002, changed, -1, "com.norvezo.ui.primitives.FormInput.DecimalInput.<anonymous>.<anonymous> (FormInput.kt:302)");
        }
        // Only text carries a value. 131070 has bits 1 to 16 set and bit 0 clear, one bit for each
        // of the 16 arguments after text.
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
        // Closes the trace section opened above, under the same isTraceInProgress condition.
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
    }
}
