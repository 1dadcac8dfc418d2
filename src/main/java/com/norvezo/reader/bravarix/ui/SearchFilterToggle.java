/*
 * Toggles a captured string in FilterState. Ids 1 and 2 call toggleRouteNameFilter, while id 0 and
 * every other id call toggleSearchTerm.
 */
package com.norvezo.reader.bravarix.ui;

import com.norvezo.reader.bravarix.viewmodel.FilterState;

import kotlin.Unit;

public final class SearchFilterToggle implements kotlin.jvm.functions.Function0 {
    public final int id;
    public final FilterState filterState;
    /**
     * Passed through unchanged; the same string serves as a search term or a route name depending
     * on id.
     */
    public final String term;

    public SearchFilterToggle(FilterState filterState, String term, int id) {
        this.id = id;
        this.filterState = filterState;
        this.term = term;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                this.filterState.toggleSearchTerm(this.term);
                return Unit.INSTANCE;
            case 1:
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
