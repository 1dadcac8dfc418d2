/*
 * Stateless composable body that emits nothing: when it runs, it only opens and closes a trace
 * section while tracing is on, and otherwise it skips its group.
 */
package com.norvezo.ui.primitives;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FormInputLambda implements Function2 {
    public static final FormInputLambda INSTANCE = new FormInputLambda();

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        // The group is skipped only when the low two bits of $changed equal 2 and the composer
        // allows skipping. For example, $changed = 6 gives 6 & 3 = 2, so the group is skipped,
        // while $changed = 1 gives 1 and the body runs.
        if (($changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1079985420, $changed, -1, "com.norvezo.ui.primitives.ComposableSingletons$FormInputKt.lambda$-1079985420.<anonymous> (FormInput.kt:364)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
    }
}
