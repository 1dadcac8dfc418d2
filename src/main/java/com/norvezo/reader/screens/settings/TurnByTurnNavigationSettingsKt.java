/*
 * Composable renderer that hosts a classic Android view inside Compose, wrapped in a restart group
 * so the runtime can skip it or re-run it on its own.
 */
package com.norvezo.reader.screens.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;

import kotlin.jvm.functions.Function1;

public abstract class TurnByTurnNavigationSettingsKt {
    public static final void TurnByTurnNavigationSettingsRenderer(Composer composer, int i) {
        Composer startRestartGroup = composer.startRestartGroup(1310342408);
        // When the runtime reports that nothing needs executing for flags i, the body is skipped
        // through skipToGroupEnd.
        if (startRestartGroup.shouldExecute(i != 0, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1310342408, i, -1, "com.norvezo.reader.screens.settings.TurnByTurnNavigationSettingsRenderer (TurnByTurnNavigationSettingsRenderer.kt:13)");
            }
            // The view factory is created once and kept in the composition, so each recomposition
            // passes AndroidView the same factory instance instead of a new one.
            Object rememberedValue = startRestartGroup.rememberedValue();
            if (rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new com.norvezo.reader.screens.devoptions.DevOptionsLambda(11);
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            AndroidView_androidKt.AndroidView((Function1) rememberedValue, null, null, startRestartGroup, 6, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        // When the runtime returns a scope, the block built from i is registered so this function
        // can be re-run later.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new com.norvezo.reader.screens.leakmonitor.LeakMonitorPreviewLambda(i, 15));
        }
    }
}
