package com.norvezo.syvivik.composable;

import androidx.compose.material3.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;

/**
 * Scaffold body for SyviVikActivity. The top bar and content lambdas both hold the same
 * activity and are remembered under fixed keys, so they keep their identity across recompositions.
 */
public final class SyviVikScaffoldContent implements Function2 {
    public final SyviVikActivity activity;

    public SyviVikScaffoldContent(SyviVikActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Number) p2).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1168081012, changed, -1,
                    "com.norvezo.syvivik.composable.SyviVikActivity.onCreate.<anonymous> (SyviVikActivity.kt:61)");
        }
        // Scaffold with a top bar slot and a content slot, both bound to the activity
        ScaffoldKt.Scaffold_TvnljyQ(null, ComposableLambdaKt.rememberComposableLambda(
                1067828536, true, new SyviVikTopBar(activity), composer, 54), null, null, null, 0, 0L, 0L, null, ComposableLambdaKt.rememberComposableLambda(
                2068494339, true, new ActivityContentLambda(activity), composer, 54), composer, 805306416, 509);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
