/*
 * Forms the top of the screen's composition: applies NorvezoReaderTheme with false as its first
 * argument and places a LeakLinesLambda for the same activity inside it. The inner lambda goes
 * through rememberComposableLambda under key 644074106, which is also the key LeakLinesLambda
 * traces with.
 */
package com.norvezo.reader.screens.leakmonitor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

import app.theme.ReaderThemeKt;

public final class ThemeContentLambda implements kotlin.jvm.functions.Function2 {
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
            ComposerKt.traceEventStart(58924864, changed, -1, "com.norvezo.reader.screens.leakmonitor.LeakMonitorActivity.onCreate.<anonymous> (LeakMonitorActivity.kt:73)");
        }
        // A new LeakLinesLambda is created on each run, but rememberComposableLambda updates its
        // remembered wrapper with it instead of replacing the slot.
        ReaderThemeKt.NorvezoReaderTheme(false, ComposableLambdaKt.rememberComposableLambda(644074106, true, new LeakLinesLambda(this.activity), composer, 54), composer, 48, 1);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    public ThemeContentLambda(LeakMonitorActivity activity) {
        this.activity = activity;
    }
}
