/*
 * Singleton composable body that renders nothing. After the skip check it only opens and closes a
 * trace section. It gives callers a content slot that draws nothing, shared through
 * ScaffoldLambdaHolder.emptyLambda.
 */
package com.norvezo.reader.ui.compose.filters;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class EmptyTraceLambda implements Function2 {
    public static final EmptyTraceLambda INSTANCE = new EmptyTraceLambda();

    @Override
    public Object invoke(Object composerArg, Object flagsArg) {
        invoke((Composer) composerArg, ((Number) flagsArg).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // The skip check still runs, so an unchanged empty slot costs no trace events.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1318362373, changed, -1,
                    "com.norvezo.reader.ui.compose.filters.ComposableSingletons$FilteredMeterScaffoldScopeKt.lambda$-1318362373.<anonymous> (FilteredMeterScaffoldScope.kt:79)");
        }
        // No UI is emitted between start and end, so the traced section records only the call
        // itself.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
