/*
 * Builds the meter list screen's scaffold. The top bar slot, the floating action button slot and
 * the body each get a remembered composable lambda that wraps a small class carrying the captured
 * slots and filters scope. The app bar and FAB classes call back into the same scope passed in
 * here, so all three parts work against one scope object.
 */
package com.norvezo.reader.screens.meterlist;

import androidx.compose.material.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.norvezo.reader.ui.compose.filters.FilteredMetersScaffoldScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FilteredMetersScaffoldContent implements Function2 {
    public final Function3 $actionsSlot;
    public final FilteredMetersScaffoldScope $filters;
    public final Function3 $titleSlot;
    public final Function2 $topBar;
    public final Function3 $contentSlot;

    public FilteredMetersScaffoldContent(FilteredMetersScaffoldScope filters, Function2 topBar, Function3 titleSlot, Function3 actionsSlot, Function3 contentSlot) {
        this.$filters = filters;
        this.$topBar = topBar;
        this.$titleSlot = titleSlot;
        this.$actionsSlot = actionsSlot;
        this.$contentSlot = contentSlot;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2034548309, changed, -1, "com.norvezo.reader.screens.meterlist.FilteredMetersScaffold.<anonymous>.<anonymous>.<anonymous> (MeterListActivityScaffold.kt:28)");
        }
        // The third argument fills the top bar, the sixth the floating action button, and the last
        // lambda the body; the other positions hold null, zero or false. The keys -570967632 and
        // -120543603 match the ones those wrapped classes pass to traceEventStart. Remembering by
        // key lets each lambda keep its identity across recompositions instead of being rebuilt
        // each time.
        ScaffoldKt.Scaffold_27mzLpw(null, null, ComposableLambdaKt.rememberComposableLambda(-570967632, true, new FilteredMetersAppBarContent(this.$filters, this.$topBar, this.$titleSlot, this.$actionsSlot), composer, 54), null, null, ComposableLambdaKt.rememberComposableLambda(-120543603, true, new FilteredMetersFabSlot(this.$filters), composer, 54), 0, false, null, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L, ComposableLambdaKt.rememberComposableLambda(1154568791, true, new FilteredMetersColumnContent(this.$contentSlot, this.$filters), composer, 54), composer, 196992, 12582912, 131035);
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
