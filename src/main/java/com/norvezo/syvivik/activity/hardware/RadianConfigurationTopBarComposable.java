/*
 * Draws the Radian configuration screen's top bar as a default top scaffold titled with the
 * configure action string. Composition tracing is added only while a trace is active.
 */
package com.norvezo.syvivik.activity.hardware;

public final class RadianConfigurationTopBarComposable implements functions.ComposeContentFunction {
    public static final RadianConfigurationTopBarComposable instance = new RadianConfigurationTopBarComposable();

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.runtime.Composer composer, int changed) {
        // When the low two bits of changed equal 2 and the composer is skipping, it ends the group
        // without drawing or tracing.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Tracing runs only while a trace is active, and its key matches topBarLambda in
        // RadianConfigurationComposables.
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(-64259984, changed, -1, "com.norvezo.syvivik.activity.hardware.ComposableSingletons$RadianConfigurationActivityKt.lambda$-64259984.<anonymous> (RadianConfigurationActivity.kt:52)");
        }
        com.norvezo.ui.containers.TopScaffolds.INSTANCE.DefaultTopScaffold(resources.StringResources.stringResource(app.ids.StringIds.action_configure, composer, 0), null, null, composer, com.norvezo.ui.containers.TopScaffolds.$stable << 9, 6);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
    }
}
