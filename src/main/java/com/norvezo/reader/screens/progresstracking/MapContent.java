/*
 * Compose content lambda that places the activity's MeterMapFragment. It returns early when the
 * composer can skip this group, and it emits start and end trace events only if a trace is in
 * progress.
 */
package com.norvezo.reader.screens.progresstracking;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MapContent implements Function2 {
    public final ProgressTrackingActivity activity;

    public MapContent(ProgressTrackingActivity progressTrackingActivity) {
        this.activity = progressTrackingActivity;
    }

    /**
     * Unboxes the Number flags to an int for the typed overload and hands back Unit.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Both conditions are needed: the flags must say nothing changed, and the composer must
        // allow skipping at this point.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(51750733, changed, -1, "com.norvezo.reader.screens.progresstracking.ProgressTrackingActivity.onCreate.<anonymous>.<anonymous>.<anonymous> (ProgressTrackingActivity.kt:116)");
        }
        this.activity.MeterMapFragment(composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
