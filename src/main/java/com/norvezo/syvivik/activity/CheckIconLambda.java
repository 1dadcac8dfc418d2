/*
 * Draws a check icon described as "check" and constrained to a width of 32, as a stateless Compose
 * singleton. MeterGpsComposables wraps INSTANCE under key 62907147, which matches the key traced
 * here.
 */
package com.norvezo.syvivik.activity;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class CheckIconLambda implements kotlin.jvm.functions.Function2 {
    public static final CheckIconLambda INSTANCE = new CheckIconLambda();

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // If the low two bits of the flags are 2 and the composer is skipping, the previous output
        // is reused and the body returns early.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(62907147, i, -1, "com.norvezo.syvivik.activity.ComposableSingletons$MeterGpsActivityKt.lambda$62907147.<anonymous> (MeterGpsActivity.kt:109)");
        }
        // Only the width is constrained here. No height is set in this modifier.
        Modifier modifier = SizeKt.width_3ABfNKs(Modifier.Companion, D0.j_2.constructor_impl(32));
        IconKt.Icon_ww6aTOc(c0.d_2.getCheck(a0.b_2.INSTANCE), "check", modifier, 0L, composer, 432, 8);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
