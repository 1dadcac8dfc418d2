/*
 * Lays out the progress tracking screen as a Material3 Scaffold. The top bar comes from
 * TopBarContent, and the body comes from ActivityContentComposable, built from the activity and
 * the ScheduledRoutePurpose given at construction.
 */
package com.norvezo.reader.screens.progresstracking;

import app.db.ScheduledRoutePurpose;

import androidx.compose.material3.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScaffoldContent implements Function2 {
    public final ProgressTrackingActivity activity;
    /**
     * Kept only to pass on unchanged to the body content; this class never reads it.
     */
    public final ScheduledRoutePurpose state;

    public ScaffoldContent(ProgressTrackingActivity progressTrackingActivity, ScheduledRoutePurpose scheduledRoutePurpose) {
        this.activity = progressTrackingActivity;
        this.state = scheduledRoutePurpose;
    }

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
            ComposerKt.traceEventStart(-2036538291, changed, -1, "com.norvezo.reader.screens.progresstracking.ProgressTrackingActivity.onCreate.<anonymous> (ProgressTrackingActivity.kt:74)");
        }
        // Both slots are wrapped with rememberComposableLambda under fixed keys so they are
        // tracked across recompositions. The key -1481621239 matches the trace key TopBarContent
        // reports. The nulls and zeros stand for Scaffold defaults, as flagged by the mask 509.
        ScaffoldKt.Scaffold_TvnljyQ(null, ComposableLambdaKt.rememberComposableLambda(-1481621239, true, new TopBarContent(this.activity), composer, 54), null, null, null, 0, 0L, 0L, null, ComposableLambdaKt.rememberComposableLambda(-1954083746, true, new ActivityContentComposable(this.activity, this.state), composer, 54), composer, 805306416, 509);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
