/*
 * Empty composable placeholder for selects, held as a singleton. Its body emits no UI and only
 * opens and closes a trace section while tracing is active.
 */
package com.norvezo.ui.primitives;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectPlaceholderLambda implements Function2 {
    public static final SelectPlaceholderLambda INSTANCE = new SelectPlaceholderLambda();

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        // Skipped only when the low two bits of $changed are 2 and the composer is skipping. For
        // example, 2 & 3 = 2 skips the group, while 0 & 3 = 0 runs the empty body.
        if (($changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(397521189, $changed, -1, "com.norvezo.ui.primitives.ComposableSingletons$SelectKt.lambda$397521189.<anonymous> (Select.kt:397)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
    }
}
