/*
 * Draws the LorsaRel screen's top bar as a default top scaffold titled with the tamper reset
 * string resource. Composition tracing is added only while a trace is active.
 */
package com.norvezo.syvivik.activity.hardware;

public final class LorsaRelTopBarComposable implements functions.ComposeContentFunction {
    public static final LorsaRelTopBarComposable instance = new LorsaRelTopBarComposable();

    /**
     * Untyped entry point that casts the arguments to a Composer and an int change mask, hands
     * them to the typed overload, and returns Unit.
     */
    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.runtime.Composer composer, int changed) {
        // When the low two bits of changed equal 2 and the composer reports skipping, it jumps to
        // the group end. Nothing is drawn again and no trace event is opened.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            // Tracing runs only while a trace is active; the key matches topBarLambda in
            // LorsaRelComposables.
            androidx.compose.runtime.ComposerKt.traceEventStart(-1878702320, changed, -1, "com.norvezo.syvivik.activity.hardware.ComposableSingletons$LorsaRelActivityKt.lambda$-1878702320.<anonymous> (LorsaRelActivity.kt:95)");
        }
        com.norvezo.ui.containers.TopScaffolds.INSTANCE.DefaultTopScaffold(resources.StringResources.stringResource(app.ids.StringIds.title_activity_tamper_reset, composer, 0), null, null, composer, com.norvezo.ui.containers.TopScaffolds.$stable << 9, 6);
        // Closes the trace event opened above, under the same condition.
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
    }
}
