/*
 * Renders the filtered meter list's top app bar inside a composition. invoke skips the work when
 * Compose allows it. Otherwise it brackets a call to the filters scope's AppBar with trace markers
 * while tracing is on, passing along the top bar, title and actions slots captured at
 * construction.
 */
package com.norvezo.reader.screens.meterlist;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.norvezo.reader.ui.compose.filters.FilteredMetersScaffoldScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FilteredMetersAppBarContent implements Function2 {
    public final FilteredMetersScaffoldScope $filters;
    public final Function2 $topBar;
    public final Function3 $titleSlot;
    public final Function3 $actionsSlot;

    public FilteredMetersAppBarContent(FilteredMetersScaffoldScope filters, Function2 topBar, Function3 titleSlot, Function3 actionsSlot) {
        this.$filters = filters;
        this.$topBar = topBar;
        this.$titleSlot = titleSlot;
        this.$actionsSlot = actionsSlot;
    }

    public final void invoke(Composer composer, int changed) {
        // When the low two bits of changed equal 2 and the composer reports it may skip, the
        // previous output is kept and nothing below runs.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-570967632, changed, -1, "com.norvezo.reader.screens.meterlist.FilteredMetersScaffold.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MeterListActivityScaffold.kt:30)");
        }
        // The two trailing zeros are the changed and default flags handed to AppBar.
        this.$filters.AppBar$TemetraReader_15_8_0_20251202_2716548_optRelease(this.$topBar, this.$titleSlot, this.$actionsSlot, composer, 0, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Bridges the generic Function2 entry point to the typed overload; an argument that is not
        // a Composer or a Number throws ClassCastException.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
