package com.norvezo.reader.screens.progresstracking;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyProgressTrackingLambda implements Function2 {
    public static final EmptyProgressTrackingLambda instance = new EmptyProgressTrackingLambda();

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    /**
     * It draws nothing. The body handles only skipping and tracing, so this works as an empty
     * content slot.
     */
    public final void invoke(Composer parameter, int i) {
        if ((i & 3) == 2 && parameter.getSkipping()) {
            parameter.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-860609586, i, -1, "com.norvezo.reader.screens.progresstracking.ComposableSingletons$ProgressTrackingKt.lambda$-860609586.<anonymous> (ProgressTracking.kt:350)");
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
