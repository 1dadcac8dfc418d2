/*
 * Preview content for the alert. It draws one Alerter titled Reload Route with white text and icon
 * tint on a dark gray background, with no icon, and uses the shared reload action lambda from
 * AlertComposableSingletons. Trace start and end calls surround the drawing only while tracing is
 * on.
 */
package com.norvezo.ui.alert;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AlerterPreviewLambda implements Function2 {
    public static final AlerterPreviewLambda INSTANCE;

    static {
        AlerterPreviewLambda instance;
        instance = new AlerterPreviewLambda();
        INSTANCE = instance;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        // Accepts any Number for the flags, where the restart lambdas cast to Integer.
        invoke((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Skips only when the low two bits equal 2 and the composer allows skipping: changed 2 can
        // skip, while changed 3 always draws.
        if ((changed & 3) == 2) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(981813747, changed, -1, "com.norvezo.ui.alert.ComposableSingletons$AlerterKt.lambda$981813747.<anonymous> (Alerter.kt:130)");
        }
        Color.Companion colorCompanion = Color.Companion;
        long contentColor = colorCompanion.getWhite_0d7_KjU();
        long iconTint = colorCompanion.getWhite_0d7_KjU();
        AlerterKt.Alerter_ZwODRsg("Reload Route", "Please reload route", colorCompanion.getDarkGray_0d7_KjU(), contentColor, null, iconTint, AlertComposableSingletons.INSTANCE.getLambda$_176518909$ui_optRelease(), composer, 1772982, 16);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
