/*
 * Shows the stored string in a single material3 Text whenever it is invoked with a Composer and a
 * change mask. The Object-typed invoke converts its arguments and defers to the typed overload.
 * The typed overload may skip the whole group, and it wraps the drawing in trace events only while
 * tracing runs.
 */
package com.norvezo.ui.primitives;

public final class DecimalInputLabelTextLambda implements kotlin.jvm.functions.Function2 {
    public final String text;

    public DecimalInputLabelTextLambda(String text) {
        this.text = text;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The change value may be any boxed Number, and intValue narrows it to int.
        invoke((androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.runtime.Composer composer, int changed) {
        // Skips only when the low two bits equal 2 and the composer reports skipping. For example,
        // changed 10 (binary 1010) skips, while changed 11 does not.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(1955259403, changed, -1, "com.norvezo.ui.primitives.FormInput.DecimalInput.<anonymous>.<anonymous> (FormInput.kt:281)");
        }
        // Every argument after text is null, 0 or false. The final 131070 sets bits 1 through 16,
        // one per such argument, and leaves bit 0 for text clear.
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
        // Ends the trace section begun before Text, and runs only while tracing is in progress.
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
    }
}
