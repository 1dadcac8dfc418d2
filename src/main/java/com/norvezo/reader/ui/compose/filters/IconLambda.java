/*
 * Singleton composable body that draws a painter-resource icon with no content description, so the
 * icon is decorative. The generic invoke unboxes the composer and flags for the typed invoke. The
 * typed invoke skips when the flags permit; otherwise it draws between guarded trace calls.
 */
package com.norvezo.reader.ui.compose.filters;

import androidx.compose.material.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import resources.PainterResources;

public final class IconLambda implements Function2 {
    public static final IconLambda INSTANCE = new IconLambda();

    @Override
    public Object invoke(Object composerArg, Object flagsArg) {
        invoke((Composer) composerArg, ((Number) flagsArg).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // A flag pattern of 2 in the low bits plus a skipping composer reuses the last drawn icon.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1593038539, changed, -1,
                    "com.norvezo.reader.ui.compose.filters.ComposableSingletons$FilteredMeterScaffoldScopeKt.lambda$-1593038539.<anonymous> (FilteredMeterScaffoldScope.kt:350)");
        }
        // Null description: screen readers do not announce this icon.
        IconKt.Icon_ww6aTOc_3(PainterResources.painterResource(2131231101, composer, 6), null, null, 0L, composer, 48, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
