/*
 * Forms the outer layer of the internal-error screen. It applies the activity theme and nests
 * SurfaceContent inside it, which in turn draws InternalErrorContent. The error state and the view
 * model pass unchanged through each layer.
 */
package com.norvezo.reader.rdc.activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.norvezo.reader.rdc.viewmodel.RdcState;
import com.norvezo.reader.rdc.viewmodel.RdcViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import theme.RdcActivityThemeKt;

public final class ThemedContent implements Function2 {
    /**
     * The error to display; it is forwarded to SurfaceContent without changes.
     */
    public final RdcState.ErrorState themeState;
    public final RdcViewModel viewModel;

    public ThemedContent(RdcState.ErrorState themeState, RdcViewModel viewModel) {
        this.themeState = themeState;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        if ((($changed & 3) != 2) || !$composer.getSkipping()) {
            // Recomposition is skipped only when $changed has the value 2 in its low two bits and
            // the composer allows skipping; otherwise the body runs.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(358746154, $changed, -1, "com.norvezo.reader.rdc.activity.RdcActivity.setInternalErrorContent.<anonymous> (RdcActivity.kt:155)");
            }

            // The key -800915839 given to rememberComposableLambda matches the trace key inside
            // SurfaceContent, linking the two layers.
            RdcActivityThemeKt.RdcActivityTheme(false, ComposableLambdaKt.rememberComposableLambda(-800915839, true, new SurfaceContent(themeState, viewModel), $composer, 54), $composer, 48, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }

    }
}
