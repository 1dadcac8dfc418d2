/*
 * Composable body for the collapsible top row's icon. It picks one of two painter resources based
 * on the filter mode currently held in FilteredMetersState. The generic invoke unboxes and
 * delegates to the typed invoke. The typed invoke skips when allowed; otherwise it reads the mode
 * and draws the matching icon.
 */
package com.norvezo.reader.ui.compose.filters;

import androidx.compose.material.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.norvezo.reader.screens.meterlist.FilteredMetersState;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import resources.PainterResources;

public final class FilterModeIconLambda implements Function2 {
    /**
     * Read on every run of the body, so the icon follows the current filter mode and not the mode
     * at construction time.
     */
    public final FilteredMetersState state;

    @Override
    public Object invoke(Object composerArg, Object flagsArg) {
        invoke((Composer) composerArg, ((Number) flagsArg).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-242456741, changed, -1,
                    "com.norvezo.reader.ui.compose.filters.FilteredMetersScaffoldScope.FilterPanelCollapsibleTopRow.<anonymous>.<anonymous> (FilteredMeterScaffoldScope.kt:187)");
        }
        // FilterExpanded selects the first resource; every other mode, TextSearch included,
        // selects the second. A null content description marks the icon as decorative.
        IconKt.Icon_ww6aTOc_3(PainterResources.painterResource(state.getFilterMode() == FilteredMetersState.FilterMode.FilterExpanded
                ? 2131231106 : 2131231107, composer, 0), null, null, 0L, composer, 48, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    public FilterModeIconLambda(FilteredMetersState state) {
        this.state = state;
    }
}
