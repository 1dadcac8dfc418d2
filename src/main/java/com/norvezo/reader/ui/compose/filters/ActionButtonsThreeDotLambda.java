/*
 * Composable body that shows the scope's three-dot menu with the stored menu content. The generic
 * invoke unboxes the arguments and hands them to the typed invoke. The typed invoke skips when the
 * flags and composer allow it. Otherwise it calls ThreeDotMenu between paired trace calls.
 */
package com.norvezo.reader.ui.compose.filters;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.Unit;

public final class ActionButtonsThreeDotLambda implements Function2 {
    public final Function3 menuContent;

    public ActionButtonsThreeDotLambda(Function3 menuContent) {
        this.menuContent = menuContent;
    }

    @Override
    public Object invoke(Object composerArg, Object flagsArg) {
        invoke((Composer) composerArg, ((Number) flagsArg).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // A low-bit pattern of 2 combined with a skipping composer means the earlier output can be
        // reused unchanged.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Start and end use the same in-progress check, so a trace section is never left open.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2050363951, changed, -1,
                    "com.norvezo.reader.ui.compose.filters.FilteredMetersScaffoldScope._FilteredMetersActionButtons.<anonymous> (FilteredMeterScaffoldScope.kt:276)");
        }
        // Both trailing zeros pass no flag information, so ThreeDotMenu judges its inputs itself.
        FilteredMetersScaffoldScope.INSTANCE.ThreeDotMenu(menuContent, composer, 0, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
