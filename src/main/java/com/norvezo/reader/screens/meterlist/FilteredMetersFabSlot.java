/*
 * Fills the scaffold's floating action button slot by asking the captured filters scope to draw
 * its meter bar FAB. The work is skipped when the composer allows it and is bracketed with trace
 * events only while tracing is on.
 */
package com.norvezo.reader.screens.meterlist;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.norvezo.reader.ui.compose.filters.FilteredMetersScaffoldScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FilteredMetersFabSlot implements Function2 {
    public final FilteredMetersScaffoldScope $filters;

    public FilteredMetersFabSlot(FilteredMetersScaffoldScope filters) {
        this.$filters = filters;
    }

    public final void invoke(Composer composer, int changed) {
        // Same skip rule as the app bar content: low two bits equal to 2 plus a skipping composer
        // mean no redraw is needed.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-120543603, changed, -1, "com.norvezo.reader.screens.meterlist.FilteredMetersScaffold.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MeterListActivityScaffold.kt:37)");
        }
        this.$filters.MetersBarFAB$TemetraReader_15_8_0_20251202_2716548_optRelease(composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
