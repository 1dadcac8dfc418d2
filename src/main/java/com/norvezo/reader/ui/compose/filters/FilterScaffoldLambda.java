/*
 * Restart block for FilteredMetersScaffoldScope.filteredMetersActionButtons. It holds the
 * modifier, the two content slots and the changed word the original call began with. Compose
 * invokes it with a composer when the scope is invalidated, and it replays the call with those
 * same arguments.
 */
package com.norvezo.reader.ui.compose.filters;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FilterScaffoldLambda implements Function2 {
    public final int $$changed;
    public final Modifier $modifier;
    public final Function3 $trailing;
    public final Function3 $leading;
    public final FilteredMetersScaffoldScope $this_FilteredMetersScaffoldScope;
    public final int kind;

    /**
     * The third argument becomes $leading and the fourth becomes $trailing, and they are passed
     * back in that order. Swapping them at a call site swaps the two slots.
     */
    public FilterScaffoldLambda(FilteredMetersScaffoldScope filteredMetersScaffoldScope, Modifier modifier, Function3 composableFunction3, Function3 composableFunction32, int i, int i2) {
        this.kind = i2;
        this.$this_FilteredMetersScaffoldScope = filteredMetersScaffoldScope;
        this.$modifier = modifier;
        this.$leading = composableFunction3;
        this.$trailing = composableFunction32;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches make the same call with the same arguments, so kind does not change what
        // runs.
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // $$changed | 1 sets the force bit, so the replayed call executes instead of
                // skipping.
                this.$this_FilteredMetersScaffoldScope.filteredMetersActionButtons(this.$modifier, this.$leading, this.$trailing, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                this.$this_FilteredMetersScaffoldScope.filteredMetersActionButtons(this.$modifier, this.$leading, this.$trailing, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
