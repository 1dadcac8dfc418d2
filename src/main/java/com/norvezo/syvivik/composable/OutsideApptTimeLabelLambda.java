/*
 * Draws a plain Material 3 text with the outside-appointment-time string resource, through one
 * stateless shared instance.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.material3.TextKt;
import trackingstrings.StringIds;
import resources.StringResources;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import functions.ComposeContentFunction;

import kotlin.Unit;

public final class OutsideApptTimeLabelLambda implements ComposeContentFunction {
    public static final OutsideApptTimeLabelLambda INSTANCE = new OutsideApptTimeLabelLambda();

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // When the low two bits of i are 2 and the composer is skipping, the earlier output is
        // kept and nothing is drawn again. For example, i = 2 skips, while i = 3 or i = 0 draws.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Trace start and trace end are guarded by the same check, so they stay paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(496230616, i, -1, "com.norvezo.syvivik.composable.ComposableSingletons$ProgressTrackingScreenKt.lambda$496230616.<anonymous> (ProgressTrackingScreen.kt:585)");
        }
        // Only the string and the composer are supplied; every other text argument is null, zero
        // or false.
        TextKt.Text__4IGK_g(StringResources.stringResource(StringIds.outside_appt_time, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
