/*
 * Singleton composable body that renders the scope's back button. It is shared as
 * ScaffoldLambdaHolder.backButtonLambda, so every use sees the same instance. The generic invoke
 * unboxes and delegates to the typed invoke. The typed invoke skips unchanged calls and otherwise
 * traces around FilteredMetersBackButton.
 */
package com.norvezo.reader.ui.compose.filters;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ScaffoldActionsLambda implements Function2 {
    public static final ScaffoldActionsLambda INSTANCE = new ScaffoldActionsLambda();

    @Override
    public Object invoke(Object composerArg, Object flagsArg) {
        invoke((Composer) composerArg, ((Number) flagsArg).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Returning before tracing keeps a skipped call free of trace events.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(286577431, changed, -1,
                    "com.norvezo.reader.ui.compose.filters.ComposableSingletons$FilteredMeterScaffoldScopeKt.lambda$286577431.<anonymous> (FilteredMeterScaffoldScope.kt:99)");
        }
        // Zero flags pass no change information to the back button.
        FilteredMetersScaffoldScope.INSTANCE.FilteredMetersBackButton(composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
