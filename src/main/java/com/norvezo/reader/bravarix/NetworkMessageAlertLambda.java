/*
 * Composable body that draws an alert through Alerter_ZwODRsg with the captured title and message,
 * a dark-gray color and the theme's onPrimary color. Its action row is a remembered composable
 * built by NetworkMessageAlertActions from the captured action and dismiss texts and callbacks.
 */
package com.norvezo.reader.bravarix;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Color;

import com.norvezo.ui.alert.AlerterKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NetworkMessageAlertLambda implements Function2 {
    public final String $title;
    public final String $message;
    public final String $actionText;
    public final Function0 $onAction;
    public final String $dismissText;
    public final Function0 $onDismiss;

    public NetworkMessageAlertLambda(String $title, String $message, String $actionText, Function0 $onAction, String $dismissText, Function0 $onDismiss) {
        this.$title = $title;
        this.$message = $message;
        this.$actionText = $actionText;
        this.$onAction = $onAction;
        this.$dismissText = $dismissText;
        this.$onDismiss = $onDismiss;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        // Entry point for the generic Function2 call: the changed flags are unboxed through Number
        // and passed to the typed overload.
        invoke((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        // Skips only when the low two bits equal 2 and the composer reports skipping. For example,
        // $changed 6 gives 6 & 3 = 2 and may skip, while 7 gives 3 and always recomposes.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        // Trace start and end are both guarded by the same check, so they stay paired while
        // tracing is active.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-725655968, $changed, -1,
                    "com.norvezo.reader.bravarix.DisplayActionableNetworkMessage.<anonymous> (NetworkMessages.kt:137)");
        }
        long darkGray = Color.Companion.getDarkGray_0d7_KjU();
        long onPrimary = MaterialTheme.INSTANCE.getColorScheme($composer, MaterialTheme.$stable).getOnPrimary_0d7_KjU();
        // Stored in the composition under this fixed key, so recompositions reuse the same
        // ComposableLambda instance.
        ComposableLambda actions = ComposableLambdaKt.rememberComposableLambda(1529373040,
                true, new NetworkMessageAlertActions($actionText, $onAction, $dismissText, $onDismiss), $composer, 54);
        AlerterKt.Alerter_ZwODRsg($title, $message, darkGray, onPrimary, null, 0L, actions, $composer, 1573248, 48);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
