/*
 * Captures every argument of a MeterListContent call so Compose can run that call again when its
 * recompose scope is invalidated. invoke(composer, changed) ignores its second argument and
 * rebuilds the two change-flag words from the stored values. It then forwards all fields
 * unchanged, together with the composer supplied at that moment, and returns Unit.
 */
package com.norvezo.reader.ui.compose.meterlist;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.norvezo.reader.screens.meterlist.FilteredMetersState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MeterListContentLambda implements Function2 {
    public final FilteredMetersState $state;
    public final boolean $showHeader;
    public final boolean $showFooter;
    public final boolean $showFilters;
    public final boolean $showSearch;
    public final boolean $showSummary;
    public final Function0 $onRefresh;
    public final Function2 $content;
    public final int $pageIndex;
    public final Function1 $onEvent;
    public final boolean $useCompositeKeys;
    public final Function0 $onDismiss;
    /**
     * $$changed and $$changed1 are the change masks from the original call; they stay fixed for
     * the life of this object and are reused on each rerun.
     */
    public final int $$changed;
    public final int $$changed1;

    public MeterListContentLambda(FilteredMetersState state, boolean showHeader, boolean showFooter, boolean showFilters, boolean showSearch, boolean showSummary, Function0 onRefresh, Function2 content, int pageIndex, Function1 onEvent, boolean useCompositeKeys, Function0 onDismiss, int changed, int changed1) {
        this.$state = state;
        this.$showHeader = showHeader;
        this.$showFooter = showFooter;
        this.$showFilters = showFilters;
        this.$showSearch = showSearch;
        this.$showSummary = showSummary;
        this.$onRefresh = onRefresh;
        this.$content = content;
        this.$pageIndex = pageIndex;
        this.$onEvent = onEvent;
        this.$useCompositeKeys = useCompositeKeys;
        this.$onDismiss = onDismiss;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // OR-ing in 1 sets the low bit, which Compose reads as a forced recomposition;
        // updateChangedFlags then adjusts the stored per-parameter bits before they are reused.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // The second word gets no forced bit, because that bit lives only in the first word.
        int updatedChanged1 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        // The values are passed by position, and several of them are booleans, so a swapped
        // argument would still compile; the order must match MeterListContent's parameter list
        // exactly.
        MeterListContentKt.MeterListContent(this.$state, this.$showHeader, this.$showFooter, this.$showFilters, this.$showSearch, this.$showSummary, this.$onRefresh, this.$content, this.$pageIndex, this.$onEvent, this.$useCompositeKeys, this.$onDismiss, composer, updatedChanged, updatedChanged1);
        return Unit.INSTANCE;
    }
}
