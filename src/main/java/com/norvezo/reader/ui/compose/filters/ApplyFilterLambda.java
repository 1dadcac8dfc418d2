/*
 * Singleton composable body that draws the same white "apply filter" icon as
 * ApplyFilterIconLambda. It differs only in its trace key, so each use site keeps its own
 * composition group. The generic invoke unboxes and delegates; the typed invoke skips or draws.
 */
package com.norvezo.reader.ui.compose.filters;

import androidx.compose.material.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import resources.PainterResources;

public final class ApplyFilterLambda implements Function2 {
    public static final ApplyFilterLambda INSTANCE = new ApplyFilterLambda();

    @Override
    public Object invoke(Object composerArg, Object flagsArg) {
        invoke((Composer) composerArg, ((Number) flagsArg).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Skipping here returns before any trace event starts, so there is nothing to close.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2028704291, changed, -1,
                    "com.norvezo.reader.ui.compose.filters.ComposableSingletons$FilteredMeterScaffoldScopeKt.lambda$-2028704291.<anonymous> (FilteredMeterScaffoldScope.kt:233)");
        }
        // The icon is white whatever the theme. If the resource or label changes,
        // ApplyFilterIconLambda needs the same change to keep both buttons alike.
        IconKt.Icon_ww6aTOc_3(PainterResources.painterResource(2131231079, composer, 6), "apply filter", null,
                Color.Companion.getWhite_0d7_KjU(), composer, 3120, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
