/*
 * Toggles one captured string in the FilterState, as either a search term or a route-name filter.
 * Variant 0 and any variant above 2 toggle the search term, while variants 1 and 2 toggle the
 * route name.
 */
package com.norvezo.reader.bravarix.ui;

import com.norvezo.reader.bravarix.viewmodel.FilterState;

import kotlin.Unit;

public final class SearchOrRouteFilterToggle implements functions.ActionCallback {
    // Selects which of the merged lambda bodies invoke() runs.
    public final int variant;
    public final FilterState filterState;
    public final String term;

    public SearchOrRouteFilterToggle(FilterState filterState, String str, int variant) {
        this.variant = variant;
        this.filterState = filterState;
        this.term = str;
    }

    @Override // functions.ActionCallback
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.filterState.toggleSearchTerm(this.term);
                return Unit.INSTANCE;
            case 1:
                // Variants 1 and 2 make identical calls, so either can build a route-name toggle.
                this.filterState.toggleRouteNameFilter(this.term);
                return Unit.INSTANCE;
            case 2:
                this.filterState.toggleRouteNameFilter(this.term);
                return Unit.INSTANCE;
            default:
                this.filterState.toggleSearchTerm(this.term);
                return Unit.INSTANCE;
        }
    }
}
