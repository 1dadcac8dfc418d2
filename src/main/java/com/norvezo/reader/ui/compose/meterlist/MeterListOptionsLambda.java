/*
 * Keeps the arguments of one MeterListOptions call so Compose can rerun it on recomposition.
 * invoke takes the Composer from its first argument and ignores the second. It passes the stored
 * sort and filter callbacks and the three visibility flags on in their original order, then
 * returns Unit.
 */
package com.norvezo.reader.ui.compose.meterlist;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MeterListOptionsLambda implements Function2 {
    public final Function1 $onSortChanged;
    public final Function1 $onFilterChanged;
    public final boolean $showSortOptions;
    public final boolean $showFilterOptions;
    public final boolean $showMoreOptions;
    /**
     * The change mask from the first call, reused unchanged on every rerun.
     */
    public final int $$changed;

    public MeterListOptionsLambda(Function1 onSortChanged, Function1 onFilterChanged, boolean showSortOptions, boolean showFilterOptions, boolean showMoreOptions, int changed) {
        this.$onSortChanged = onSortChanged;
        this.$onFilterChanged = onFilterChanged;
        this.$showSortOptions = showSortOptions;
        this.$showFilterOptions = showFilterOptions;
        this.$showMoreOptions = showMoreOptions;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Setting the low bit of the mask forces MeterListOptions to recompose instead of skipping
        // on unchanged arguments; updateChangedFlags adjusts the remaining per-parameter bits.
        MeterListElipsisMenuKt.MeterListOptions(this.$onSortChanged, this.$onFilterChanged, this.$showSortOptions, this.$showFilterOptions, this.$showMoreOptions, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
