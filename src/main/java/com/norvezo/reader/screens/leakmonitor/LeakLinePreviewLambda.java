/*
 * Renders one sample LeakMonitorLine through LeakLineEntry with enabled set to false, so the row
 * layout can be previewed. It holds no state, so one INSTANCE is shared. The boxed invoke forwards
 * to the typed invoke, which skips when allowed.
 */
package com.norvezo.reader.screens.leakmonitor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import org.joda.time.DateTime;

public final class LeakLinePreviewLambda implements kotlin.jvm.functions.Function2 {
    public static final LeakLinePreviewLambda INSTANCE = new LeakLinePreviewLambda();

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-980783688, changed, -1, "com.norvezo.reader.screens.leakmonitor.ComposableSingletons$LeakMonitorActivityKt.lambda$-980783688.<anonymous> (LeakMonitorActivity.kt:223)");
        }
        // A new line and DateTime are built on each run that is not skipped, since nothing here is
        // remembered.
        LeakMonitorComposablesKt.LeakLineEntry(new LeakMonitorLine(new DateTime(2023, 1, 1, 9, 0, 0), 123004L, null, null, 8, null), false, composer, 0, 2);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
