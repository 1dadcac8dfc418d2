/*
 * Draws the panels-and-list layout for a preview, using a fixed LeakMonitorLines sample, a state
 * object supplied at construction and a plain Modifier.Companion. Both inputs are captured fields,
 * so this lambda itself reads no Compose state.
 */
package com.norvezo.reader.screens.leakmonitor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.u0_2;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class PreviewLeakLinesLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Passed through unchanged as the third argument of LeakLinesPanelsAndList.
     */
    public final u0_2 listState;
    /**
     * Sample whose getList() supplies the rows shown.
     */
    public final LeakMonitorLines previewData;

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public PreviewLeakLinesLambda(LeakMonitorLines previewData, u0_2 listState) {
        this.previewData = previewData;
        this.listState = listState;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-87497826, changed, -1, "com.norvezo.reader.screens.leakmonitor.PreviewLeakLines.<anonymous> (LeakMonitorActivity.kt:243)");
        }
        // The list is read from previewData on each run rather than cached here.
        LeakMonitorComposablesKt.LeakLinesPanelsAndList(Modifier.Companion, this.previewData.getList(), this.listState, composer, 390);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
