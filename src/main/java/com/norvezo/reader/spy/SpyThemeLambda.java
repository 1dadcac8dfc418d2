/*
 * Top of the spy screen's composition. It applies NorvezoReaderTheme and places the scaffold body,
 * built from SpyScaffoldLambda bound to this activity, inside it. The top bar and tab content are
 * reached from that scaffold, so a theme change here reaches the whole scaffold.
 */
package com.norvezo.reader.spy;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.theme.ReaderThemeKt;

/* compiled from: SpyActivity.kt */
public final class SpyThemeLambda implements Function2 {
    public final SpyActivity activity;

    /**
     * Outermost body: it wraps the scaffold in NorvezoReaderTheme with false given as the first
     * argument.
     */
    public SpyThemeLambda(SpyActivity spyActivity) {
        this.activity = spyActivity;
    }

    @Override
    public Object invoke(Object composer, Object num) {
        invoke((Composer) composer, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1620137726, i, -1, "com.norvezo.reader.spy.SpyActivity.onCreate.<anonymous> (SpyActivity.kt:111)");
            }
            // The remember key matches the trace key that SpyScaffoldLambda reports, so both refer
            // to the same group.
            ReaderThemeKt.NorvezoReaderTheme(false, ComposableLambdaKt.rememberComposableLambda(1819982908, true, new SpyScaffoldLambda(this.activity), composer, 54), composer, 48, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
