/*
 * Draws a crosshair icon loaded from a vector drawable resource, at a width of 32, as a stateless
 * Compose singleton. MeterGpsComposables wraps INSTANCE under key -456711885. That key is also the
 * one this body traces with.
 */
package com.norvezo.syvivik.activity;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.VectorPainter;
import androidx.compose.ui.graphics.vector.VectorPainterKt;

import ui.icons.DrawableIds;
import kotlin.Unit;

public final class CrosshairIconLambda implements kotlin.jvm.functions.Function2 {
    public static final CrosshairIconLambda INSTANCE = new CrosshairIconLambda();

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // When the low two bits of the changed flags equal 2 and the composer is skipping, the
        // icon is left as it was drawn last time.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-456711885, i, -1, "com.norvezo.syvivik.activity.ComposableSingletons$MeterGpsActivityKt.lambda$-456711885.<anonymous> (MeterGpsActivity.kt:130)");
        }
        Modifier modifier = SizeKt.width_3ABfNKs(Modifier.Companion, D0.j_2.constructor_impl(32));
        // The vector comes from DrawableIds.crosshair through the composer, so it is resolved
        // within composition. Wrapping it in rememberVectorPainter lets later passes reuse the
        // same painter instead of building a new one.
        IconKt.Icon_ww6aTOc_3(VectorPainterKt.rememberVectorPainter(v0.i_2.vectorResource(androidx.compose.ui.graphics.vector.ImageVector.Companion, DrawableIds.crosshair, composer, 6), composer, 0), "crosshair", modifier, 0L, composer, VectorPainter.$stable | 432, 8);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
