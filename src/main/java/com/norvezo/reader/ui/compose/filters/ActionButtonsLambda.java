/*
 * Composable body that renders caller-supplied action content inside the filtered-meters scaffold
 * scope. The generic invoke unboxes the composer and flags and passes them to the typed invoke.
 * The typed invoke skips when nothing changed. Otherwise it calls the stored actions between
 * optional trace events.
 */
package com.norvezo.reader.ui.compose.filters;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.Unit;

public final class ActionButtonsLambda implements Function2 {
    /**
     * Called with the scope singleton as its receiver, then the composer, then a boxed zero flag
     * word.
     */
    public final Function3 actions;

    public ActionButtonsLambda(Function3 actions) {
        this.actions = actions;
    }

    @Override
    public Object invoke(Object composerArg, Object flagsArg) {
        invoke((Composer) composerArg, ((Number) flagsArg).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // When the low two flag bits equal 2 and the composer allows skipping, the previous output
        // is kept. For example, flags 6 give 6 & 3 = 2.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1646449867, changed, -1,
                    "com.norvezo.reader.ui.compose.filters.FilteredMetersScaffoldScope._FilteredMetersActionButtons.<anonymous> (FilteredMeterScaffoldScope.kt:275)");
        }
        FilteredMetersScaffoldScope scope = FilteredMetersScaffoldScope.INSTANCE;
        // A zero flag word passes no change information, so the actions body decides from its own
        // inputs whether to recompose.
        Integer flags = 0;
        actions.invoke(scope, composer, flags);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
