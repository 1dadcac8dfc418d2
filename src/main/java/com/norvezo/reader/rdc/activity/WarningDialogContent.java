/*
 * Shows the exit-warning dialog inside the activity theme. The dismiss callback is captured here
 * and passed to ExitWarningSurface, which draws the dialog body. The theme is applied before that
 * body is built, so the dialog uses the theme's values.
 */
package com.norvezo.reader.rdc.activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import theme.RdcActivityThemeKt;

public final class WarningDialogContent implements Function2 {
    /**
     * The function the dialog calls to report how it was dismissed; this class never calls it.
     */
    public final Function1 onDismiss;

    public WarningDialogContent(Function1 onDismiss) {
        this.onDismiss = onDismiss;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        if ((($changed & 3) != 2) || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1894835498, $changed, -1, "com.norvezo.reader.rdc.activity.RdcActivity.WarningDialog.<anonymous> (RdcActivity.kt:244)");
            }

            // The remembered lambda keeps its identity across recompositions, while each run
            // rebuilds ExitWarningSurface with the same callback.
            RdcActivityThemeKt.RdcActivityTheme(false, ComposableLambdaKt.rememberComposableLambda(-575558669, true, new ExitWarningSurface(onDismiss), $composer, 54), $composer, 48, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }

    }
}
