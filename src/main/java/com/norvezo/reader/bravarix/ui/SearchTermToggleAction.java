/*
 * Toggles a captured string in a FilterState either as a search term or as a route name filter,
 * chosen by actionId.
 */
package com.norvezo.reader.bravarix.ui;

import com.norvezo.reader.bravarix.viewmodel.FilterState;

import kotlin.Unit;

public final class SearchTermToggleAction implements kotlin.jvm.functions.Function0 {
    public final int actionId;
    public final FilterState filterState;
    public final String term;

    public SearchTermToggleAction(FilterState filterState, String term, int actionId) {
        this.actionId = actionId;
        this.filterState = filterState;
        this.term = term;
    }

    @Override
    public final Object invoke() {
        int actionId = this.actionId;
        String term = this.term;
        FilterState filterState = this.filterState;
        // Ids 1 and 2 go to toggleRouteNameFilter; 0 and every other id, such as 3 or -1, go to
        // toggleSearchTerm. The term is passed on unchanged, with no trimming or null check here.
        switch (actionId) {
            case 0:
                filterState.toggleSearchTerm(term);
                return Unit.INSTANCE;
            case 1:
                filterState.toggleRouteNameFilter(term);
                return Unit.INSTANCE;
            case 2:
                filterState.toggleRouteNameFilter(term);
                return Unit.INSTANCE;
            default:
                filterState.toggleSearchTerm(term);
                return Unit.INSTANCE;
        }
    }
}
