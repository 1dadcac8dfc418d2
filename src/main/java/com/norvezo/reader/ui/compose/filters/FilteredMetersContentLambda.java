/*
 * Restart block for the three filter drop-down composables in DropDownPanelKt, chosen by kind.
 * Kind 0 calls FilterDropDownContent, 1 calls FilterDropDownList, and any other value calls
 * FilterDropDownPanel. Each receives the same captured selected set, FilteredMetersState and
 * change callback. One class serves all three call sites and replays the call with the original
 * arguments when Compose restarts the scope.
 */
package com.norvezo.reader.ui.compose.filters;

import com.norvezo.reader.screens.meterlist.FilteredMetersState;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FilteredMetersContentLambda implements Function2 {
    public final int $$changed;
    public final Function1 $filtersChanged;
    public final FilteredMetersState $filtersState;
    /**
     * Raw Set captured when this block was built and passed on as-is to whichever composable kind
     * picks.
     */
    public final Set $selectedFilters;
    public final int kind;

    public FilteredMetersContentLambda(Set set, FilteredMetersState filteredMetersState, Function1 filtersChanged, int i, int i2) {
        this.kind = i2;
        this.$selectedFilters = set;
        this.$filtersState = filteredMetersState;
        this.$filtersChanged = filtersChanged;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                DropDownPanelKt.FilterDropDownContent(this.$selectedFilters, this.$filtersState, this.$filtersChanged, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                DropDownPanelKt.FilterDropDownList(this.$selectedFilters, this.$filtersState, this.$filtersChanged, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                DropDownPanelKt.FilterDropDownPanel(this.$selectedFilters, this.$filtersState, this.$filtersChanged, composer3, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
