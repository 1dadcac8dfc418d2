/*
 * Reads the view model's leak lines as Compose state and, once a list is present, passes it to the
 * activity's LeakMonitorLayout. Because the State value is read inside this lambda, each new
 * LiveData emission recomposes this content.
 */
package com.norvezo.reader.screens.leakmonitor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.livedata.LiveDataAdapterKt;

import java.util.List;

import kotlin.Unit;

public final class LeakLinesLambda implements kotlin.jvm.functions.Function2 {
    /**
     * The activity that supplies both the view model, through its accessor, and the layout
     * function.
     */
    public final LeakMonitorActivity activity;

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
            ComposerKt.traceEventStart(644074106, changed, -1, "com.norvezo.reader.screens.leakmonitor.LeakMonitorActivity.onCreate.<anonymous>.<anonymous> (LeakMonitorActivity.kt:74)");
        }
        // observeAsState starts from the LiveData's current value, so the list is null until a
        // value has been set.
        List lines = (List) LiveDataAdapterKt.observeAsState(LeakMonitorActivity._access$getViewModel(this.activity).getLeakMonitorLines(), composer, 0).getValue();
        // With no list yet, nothing is drawn in this pass; the layout appears on the first
        // emission.
        if (lines != null) {
            this.activity.LeakMonitorLayout(lines, composer, 0);
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    public LeakLinesLambda(LeakMonitorActivity activity) {
        this.activity = activity;
    }
}
