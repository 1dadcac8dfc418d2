/*
 * Composable content that emits no UI. Apart from the skip check, it only opens and closes a trace
 * section. ProgressTrackingComposables wraps its single instance as emptyContentLambda under key
 * -860609586, the same key passed to the trace call.
 */
package com.norvezo.reader.screens.progresstracking;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyProgressTrackingLambda implements Function2 {
    public static final EmptyProgressTrackingLambda instance = new EmptyProgressTrackingLambda();

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Both trace calls test the same tracing state, so a section opened here is also closed.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-860609586, changed, -1, "com.norvezo.reader.screens.progresstracking.ComposableSingletons$ProgressTrackingKt.lambda$-860609586.<anonymous> (ProgressTracking.kt:350)");
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
