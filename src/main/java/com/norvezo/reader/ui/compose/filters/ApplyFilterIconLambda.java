/*
 * Stateless composable body, shared through INSTANCE, that draws a white icon from a painter
 * resource and labels it "apply filter" for accessibility. The generic invoke unboxes and
 * delegates to the typed invoke. The typed invoke reuses earlier output when the flags permit;
 * otherwise it traces and draws.
 */
package com.norvezo.reader.ui.compose.filters;

import androidx.compose.material.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import resources.PainterResources;

public final class ApplyFilterIconLambda implements Function2 {
    /**
     * One shared instance is enough because the body captures no state.
     */
    public static final ApplyFilterIconLambda INSTANCE = new ApplyFilterIconLambda();

    @Override
    public Object invoke(Object composerArg, Object flagsArg) {
        invoke((Composer) composerArg, ((Number) flagsArg).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1779114278, changed, -1,
                    "com.norvezo.reader.ui.compose.filters.ComposableSingletons$FilteredMeterScaffoldScopeKt.lambda$-1779114278.<anonymous> (FilteredMeterScaffoldScope.kt:249)");
        }
        // The tint is fixed white rather than taken from the surrounding content color. The
        // description string is what accessibility services announce.
        IconKt.Icon_ww6aTOc_3(PainterResources.painterResource(2131231079, composer, 6), "apply filter", null,
                Color.Companion.getWhite_0d7_KjU(), composer, 3120, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
