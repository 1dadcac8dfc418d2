/*
 * Trailing-slot content for the date text button. When the displayed text is non-empty it emits
 * the shared clear icon wired to onClear; otherwise it emits nothing. Skipping and tracing follow
 * the same pattern as the other composable lambdas in this package.
 */
package com.norvezo.reader.rdc.activity.composable.fields;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class DateTextButtonLambda implements Function2 {
    public final String text;
    /**
     * Called when the clear icon is used; it is only reachable while text is non-empty.
     */
    public final Function0 onClear;

    public DateTextButtonLambda(String text, Function0 onClear) {
        this.text = text;
        this.onClear = onClear;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -1874677872,
                    changed,
                    -1,
                    "com.norvezo.reader.rdc.activity.composable.fields.DateTextButton.<anonymous> (RenderDateField.kt:99)"
                );
            }

            // An empty string shows no clear control, because there is nothing to clear until a
            // date is present. text must be non-null here, or length() throws.
            if (text.length() > 0) {
                RenderDateFieldKt.ClearDateTimeInputTrailingIcon(onClear, composer, 0);
            }

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
