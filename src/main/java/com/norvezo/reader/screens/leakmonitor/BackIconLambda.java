/*
 * Emits a white back-arrow Icon whose content description is read from a string resource; it holds
 * no state, so the single INSTANCE is shared. The boxed invoke unboxes its arguments and calls the
 * typed invoke, which may skip the group.
 */
package com.norvezo.reader.screens.leakmonitor;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import kotlin.Unit;

public final class BackIconLambda implements kotlin.jvm.functions.Function2 {
    public static final BackIconLambda INSTANCE = new BackIconLambda();

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // When the low two bits of the flags equal 2 and the composer allows skipping, the earlier
        // icon is kept instead of being emitted again.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1780964203, changed, -1, "com.norvezo.reader.screens.leakmonitor.ComposableSingletons$LeakMonitorActivityKt.lambda$1780964203.<anonymous> (LeakMonitorActivity.kt:92)");
        }
        IconKt.Icon_ww6aTOc(c0.a_2.getArrowBack(a0.b_2.INSTANCE), v0.h_2.stringResource(2131821190, composer, 6), null, Color.Companion.getWhite_0d7_KjU(), composer, 3072, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
