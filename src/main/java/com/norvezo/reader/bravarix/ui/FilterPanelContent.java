/*
 * A recompose callback for the filter parts that take a FilterValueSet and a FilterState. invoke
 * casts its first argument to a Composer and calls one of six methods on RouteItemFilter with the
 * stored values. The kind field picks the method: 0 OptionList, 1 OptionChips, 2 OptionGroup, 3
 * OptionSelector, 4 OptionDropdown, and any other value OptionToggles. The change flags passed on
 * come from the stored field rather than from invoke's second argument.
 */
package com.norvezo.reader.bravarix.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.norvezo.reader.bravarix.viewmodel.FilterState;
import filters.FilterValueSet;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/** Recomposes one of the filter screen parts that take a value set and the filter state. */
public final class FilterPanelContent implements Function2<Object, Object, Object> {
    /**
     * Fixed when the instance is built; values above 4 and negative values both fall through to
     * OptionToggles.
     */
    public final int kind;
    public final RouteItemFilter owner;
    public final FilterValueSet values;
    public final FilterState filterState;
    /**
     * Change flags from the call that created this callback; invoke passes them on with their
     * lowest bit set.
     */
    public final int flags;

    public FilterPanelContent(RouteItemFilter owner, FilterValueSet values, FilterState filterState, int flags,
            int kind) {
        this.kind = kind;
        this.owner = owner;
        this.values = values;
        this.filterState = filterState;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        switch (kind) {
            case 0:
                {
                    // Bit 0 is set before updateChangedFlags, so stored flags of 6 become 7, and
                    // the result becomes the called method's change flags.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    owner.OptionList(values, filterState, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    owner.OptionChips(values, filterState, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    owner.OptionGroup(values, filterState, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    owner.OptionSelector(values, filterState, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    owner.OptionDropdown(values, filterState, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    owner.OptionToggles(values, filterState, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
