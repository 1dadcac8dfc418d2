/*
 * Draws a back-arrow icon labelled "Back" as a stateless Compose body taking a Composer and
 * changed flags. GroupSkipActivityComposables wraps INSTANCE under key 334105558, which is the key
 * this body also traces with.
 */
package com.norvezo.syvivik.activity;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.vector.VectorPainter;
import androidx.compose.ui.graphics.vector.VectorPainterKt;

import kotlin.Unit;

public final class BackIconLambda implements kotlin.jvm.functions.Function2 {
    public static final BackIconLambda INSTANCE = new BackIconLambda();

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // When the low two bits of the changed flags equal 2 and the composer reports skipping,
        // the earlier output is kept and nothing is drawn again.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(334105558, i, -1, "com.norvezo.syvivik.activity.ComposableSingletons$GroupSkipActivityKt.lambda$334105558.<anonymous> (GroupSkipActivity.kt:176)");
        }
        // rememberVectorPainter keeps the painter across recompositions, so the vector is not
        // turned into a new painter on each pass.
        IconKt.Icon_ww6aTOc_3(VectorPainterKt.rememberVectorPainter(c0.a_2.getArrowBack(a0.d_2.INSTANCE.getDefault()), composer, 0), "Back", null, 0L, composer, VectorPainter.$stable | 48, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
