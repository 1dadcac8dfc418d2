/*
 * A recompose callback for the filter screen parts that take only a FilterState. invoke casts its
 * first argument to a Composer and calls one of eight methods on RouteItemFilter. The kind field
 * picks the method: 0 Default, 1 Compact, 2 Expanded, 3 Header, 4 Actions, 5 SearchBar, 6 Summary,
 * and any other value Footer. Each branch returns Unit, so callers get the same result whichever
 * part ran.
 */
package com.norvezo.reader.bravarix.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.norvezo.reader.bravarix.viewmodel.FilterState;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/** Recomposes one of the filter screen parts that take only the filter state. */
public final class FilterScreenContent implements Function2<Object, Object, Object> {
    /**
     * Chosen when the instance is built and never changed; a kind of 7, 8 or -1 reaches Footer
     * through the default branch.
     */
    public final int kind;
    public final RouteItemFilter owner;
    public final FilterState filterState;
    /**
     * Change flags from the call that created this callback; they are reused on every recompose
     * and are not taken from invoke's second argument.
     */
    public final int flags;

    public FilterScreenContent(RouteItemFilter owner, FilterState filterState, int flags, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.filterState = filterState;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Read into a local once, so the switch works from a single value for the whole call.
        int kind = this.kind;
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        switch (kind) {
            case 0:
                {
                    // Bit 0 is set before updateChangedFlags, so stored flags of 0 become 1 and
                    // flags of 4 become 5 before they reach the owner method.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    owner.Default(filterState, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    owner.Compact(filterState, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    owner.Expanded(filterState, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    owner.Header(filterState, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    owner.Actions(filterState, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    owner.SearchBar(filterState, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    owner.Summary(filterState, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    owner.Footer(filterState, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
