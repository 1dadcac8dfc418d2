/*
 * Builds the screen's TopAppBar with a LeakMonitorStatusText title and a NavigationIconLambda
 * navigation icon, both bound to the same activity. Each slot lambda is wrapped by
 * rememberComposableLambda under its own key. The navigation key -37803122 is the one
 * NavigationIconLambda traces with, so the remembered wrapper stays tied to that content across
 * recompositions.
 */
package com.norvezo.reader.screens.leakmonitor;

import androidx.compose.material.AppBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

public final class TopAppBarLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Given to both slot lambdas, which use it for the title text and for the close action.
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
            ComposerKt.traceEventStart(1812334408, changed, -1, "com.norvezo.reader.screens.leakmonitor.LeakMonitorActivity.LeakMonitorLayout.<anonymous> (LeakMonitorActivity.kt:87)");
        }
        AppBarKt.TopAppBar_xWeB9_s(ComposableLambdaKt.rememberComposableLambda(-940723700, true, new LeakMonitorStatusText(this.activity), composer, 54), null, ComposableLambdaKt.rememberComposableLambda(-37803122, true, new NavigationIconLambda(this.activity), composer, 54), null, 0L, 0L, 0.0f, composer, 390, 122);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    public TopAppBarLambda(LeakMonitorActivity activity) {
        this.activity = activity;
    }
}
