/*
 * Composes the meter-GPS top scaffold, titled with the localized meter_gps string. It is a
 * stateless singleton that MeterGpsComposables wraps under key 535472888.
 */
package com.norvezo.syvivik.activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.norvezo.ui.containers.TopScaffolds;

import app.ids.StringIds;
import kotlin.Unit;

public final class MeterGpsTitleLambda implements kotlin.jvm.functions.Function2 {
    public static final MeterGpsTitleLambda INSTANCE = new MeterGpsTitleLambda();

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // When the low two bits of the changed flags are 2 and the composer is skipping, the
        // scaffold is not recomposed.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(535472888, i, -1, "com.norvezo.syvivik.activity.ComposableSingletons$MeterGpsActivityKt.lambda$535472888.<anonymous> (MeterGpsActivity.kt:61)");
        }
        // The title is looked up from resources on every pass. Both of the other scaffold
        // arguments are null.
        TopScaffolds.INSTANCE.DefaultTopScaffold(v0.h_2.stringResource(StringIds.meter_gps, composer, 0), null, null, composer, TopScaffolds.$stable << 9, 6);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
