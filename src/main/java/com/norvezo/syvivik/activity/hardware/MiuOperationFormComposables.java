/*
 * Shared singleton composable lambda that emits no UI; it only performs the skip check and, when
 * tracing, an empty trace bracket.
 */
package com.norvezo.syvivik.activity.hardware;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

public final class MiuOperationFormComposables implements kotlin.jvm.functions.Function2 {
    public static final MiuOperationFormComposables INSTANCE = new MiuOperationFormComposables();

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        // Same skip rule as the other lambdas: low bits equal to 2 with a skipping composer end
        // the group at once.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        // Start and end are paired, with nothing composed between them.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(224310924, $changed, -1, "com.norvezo.syvivik.activity.hardware.ComposableSingletons$MiuOperationFormKt.lambda$224310924.<anonymous> (MiuOperationForm.kt:478)");
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
