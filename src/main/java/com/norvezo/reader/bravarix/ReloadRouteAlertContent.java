/*
 * Composable body showing a "Reload Route" alert with a fixed network-changed message, dark-gray
 * and theme onPrimary colors, and an action row from ReloadRouteAlertActions built over the
 * captured $state.
 */
package com.norvezo.reader.bravarix;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.u0_2;
import androidx.compose.ui.graphics.Color;

import com.norvezo.ui.alert.AlerterKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReloadRouteAlertContent implements Function2 {
    public final u0_2 $state;

    public ReloadRouteAlertContent(u0_2 $state) {
        this.$state = $state;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        // Skips only when the low two bits of $changed equal 2 and the composer is skipping; any
        // other combination recomposes.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1187803695, $changed, -1,
                    "com.norvezo.reader.bravarix.ComposableSingletons$NetworkMessagesKt.lambda$-809272769.<anonymous>.<anonymous>.<anonymous> (NetworkMessages.kt:185)");
        }
        // Title and message are literals rather than captured values, so changing the wording
        // means editing this call. The action lambda is remembered under its own key.
        AlerterKt.Alerter_ZwODRsg("Reload Route", "Your network has changed. Reload to get up to date information",
                Color.Companion.getDarkGray_0d7_KjU(),
                MaterialTheme.INSTANCE.getColorScheme($composer, MaterialTheme.$stable).getOnPrimary_0d7_KjU(), null, 0L,
                ComposableLambdaKt.rememberComposableLambda(1562889441, true, new ReloadRouteAlertActions($state), $composer, 54),
                $composer, 1573302, 48);
        // Closes the trace section opened above only when tracing is active, keeping start and end
        // paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
