/*
 * Recomposition restart callback for the drop-down panel's filter sections. It keeps the arguments
 * of the original call. When the scope is re-run, it calls the matching DropDownPanelKt section
 * with the same selected ids, state, change callback and flags, plus the composer it is given.
 * Variant 0 maps to filterSection and 1 to filterOptionsSection; any other value goes to
 * filterValuesSection.
 */
package com.norvezo.reader.ui.compose.filters;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.norvezo.reader.screens.meterlist.FilteredMetersState;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import java.util.Set;

import kotlin.Unit;

// Restarts one of the drop-down panel's filter sections; the variant selects which one.
public final class FilteredMetersLambda implements Function2 {
    public final int variant;
    /**
     * Passed unchanged to whichever section runs, so every restart sees the same set instance as
     * the original call.
     */
    public final Set selectedIds;
    public final FilteredMetersState state;
    public final Function1 onFilterChange;
    /**
     * Flags from the original call. They are reused on every restart instead of the flag argument
     * passed to invoke.
     */
    public final int changed;

    public FilteredMetersLambda(Set selectedIds, FilteredMetersState state, Function1 onFilterChange, int changed, int variant) {
        this.variant = variant;
        this.selectedIds = selectedIds;
        this.state = state;
        this.onFilterChange = onFilterChange;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        switch (variant) {
            case 0:
                {
                    // ORing in 1 sets the lowest bit, which forces the restarted section to
                    // recompose instead of skipping. For example, stored flags 6 become 7 before
                    // updateChangedFlags normalizes them.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    DropDownPanelKt.filterSection(selectedIds, state, onFilterChange, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    DropDownPanelKt.filterOptionsSection(selectedIds, state, onFilterChange, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    DropDownPanelKt.filterValuesSection(selectedIds, state, onFilterChange, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
