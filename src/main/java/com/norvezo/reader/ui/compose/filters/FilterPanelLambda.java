/*
 * Restart block for three composables of FilteredMetersScaffoldScope, chosen by kind. Kind 0 calls
 * the MetersBarFAB method, 1 calls filteredMetersBackButton, and any other value calls
 * FilterPanelCollapsibleTopRow. It keeps the scope and the caller's changed word, so Compose can
 * re-run the same composable with the same flags when its scope is invalidated.
 */
package com.norvezo.reader.ui.compose.filters;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FilterPanelLambda implements Function2 {
    public final int $$changed;
    public final FilteredMetersScaffoldScope $this_FilteredMetersScaffoldScope;
    /**
     * Selects the branch in invoke; values above 1 all fall to the default branch.
     */
    public final int kind;

    public FilterPanelLambda(FilteredMetersScaffoldScope filteredMetersScaffoldScope, int i, int i2) {
        this.kind = i2;
        this.$this_FilteredMetersScaffoldScope = filteredMetersScaffoldScope;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        FilteredMetersScaffoldScope filteredMetersScaffoldScope = this.$this_FilteredMetersScaffoldScope;
        switch (i) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // ORing 1 sets the lowest bit, which the callee's shouldExecute check reads as a
                // force flag, so the restarted call does not skip itself. updateChangedFlags then
                // adjusts the other bits for a restart.
                filteredMetersScaffoldScope.MetersBarFAB$s_TemetraReader_16_7_0_20260928_3142800_optRelease(composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                filteredMetersScaffoldScope.filteredMetersBackButton(composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                filteredMetersScaffoldScope.FilterPanelCollapsibleTopRow(composer3, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
