/*
 * Composes the configuration activity's screen as a Material3 Scaffold. The top bar is the shared
 * lambda held by RadianConfigurationComposables, and the body is a remembered
 * RadianConfigurationContent built around the activity. Unlike the review screen, no view model or
 * orientation is read here.
 */
package com.norvezo.syvivik.activity.hardware;

import androidx.compose.material3.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

public final class RadianConfigurationScreen implements kotlin.jvm.functions.Function2 {
    /**
     * Passed into the content lambda, the only place it is used here.
     */
    public final RadianConfigurationActivity activity;

    public RadianConfigurationScreen(RadianConfigurationActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int i) {
        if ((i & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2117281356, i, -1, "com.norvezo.syvivik.activity.hardware.RadianConfigurationActivity.onCreate.<anonymous> (RadianConfigurationActivity.kt:50)");
        }
        RadianConfigurationComposables radianConfigurationComposables = RadianConfigurationComposables.INSTANCE;
        // Mask 509 marks every slot except 1 and 9 as defaulted, so only the top bar and the
        // content are supplied.
        ScaffoldKt.Scaffold_TvnljyQ(null, radianConfigurationComposables.getLambda$_64259984$syvivik_optRelease(), null, null, null, 0, 0L, 0L, null, ComposableLambdaKt.rememberComposableLambda(911380805, true, new RadianConfigurationContent(this.activity), $composer, 54), $composer, 805306416, 509);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
