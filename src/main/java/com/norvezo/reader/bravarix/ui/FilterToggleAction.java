/*
 * Maps an integer index to one fixed FilterState call, so a single Function0 class can serve as
 * the click handler for every filter, search and sort option. The index is chosen at construction
 * and never changes, and each invoke makes exactly one call and returns Unit.INSTANCE. Indexes are
 * grouped by target: 0 to 10 toggle FilterItemType values, 11 to 14 toggle TextSearchEntity
 * values, 15 to 17 set the text search operation, 18 to 21 the sort type, and 22 and 23 the sort
 * direction.
 */
package com.norvezo.reader.bravarix.ui;

import com.norvezo.reader.bravarix.api.FilterItemType;
import com.norvezo.reader.bravarix.viewmodel.FilterState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FilterToggleAction implements Function0 {
    /**
     * Any value outside 0 to 23, negatives included, reaches the default branch, which passes an
     * empty string to updateSearchText.
     */
    public final int actionIndex;
    public final FilterState filterState;

    public FilterToggleAction(FilterState filterState, int actionIndex) {
        this.actionIndex = actionIndex;
        this.filterState = filterState;
    }

    @Override
    public final Object invoke() {
        switch (actionIndex) {

            // Callers identify an option only by its number, so reordering these cases changes
            // what every existing index does.
            case 0:

                filterState.toggleFilterState(FilterItemType.PrivateAccountData);

                return Unit.INSTANCE;

            case 1:

                filterState.toggleFilterState(FilterItemType.Special);

                return Unit.INSTANCE;

            case 2:

                filterState.toggleFilterState(FilterItemType.SpecialInstruction);

                return Unit.INSTANCE;

            case 3:

                filterState.toggleFilterState(FilterItemType.PhotosOnNorvezo);

                return Unit.INSTANCE;

            case 4:

                filterState.toggleFilterState(FilterItemType.NoPhotos);

                return Unit.INSTANCE;

            case 5:

                filterState.toggleFilterState(FilterItemType.MetersWithGps);

                return Unit.INSTANCE;

            case 6:

                filterState.toggleFilterState(FilterItemType.MetersWithNoGps);

                return Unit.INSTANCE;

            case 7:

                filterState.toggleFilterState(FilterItemType.Unread);

                return Unit.INSTANCE;

            case 8:

                filterState.toggleFilterState(FilterItemType.Read);

                return Unit.INSTANCE;

            case 9:

                filterState.toggleFilterState(FilterItemType.Skip);

                return Unit.INSTANCE;

            case 10:

                filterState.toggleFilterState(FilterItemType.SkipRetain);

                return Unit.INSTANCE;

            // From here through case 14 the calls go to toggleTextSearchEntity instead, with
            // TextSearchEntity resolved from this same package, since it is not imported.
            case 11:

                filterState.toggleTextSearchEntity(TextSearchEntity.Serial);

                return Unit.INSTANCE;

            case 12:

                filterState.toggleTextSearchEntity(TextSearchEntity.Meter);

                return Unit.INSTANCE;

            case 13:

                filterState.toggleTextSearchEntity(TextSearchEntity.Account);

                return Unit.INSTANCE;

            case 14:

                filterState.toggleTextSearchEntity(TextSearchEntity.Schedule);

                return Unit.INSTANCE;

            // From here on the cases call update methods instead of toggle methods, each with a
            // single constant.
            case 15:

                filterState.updateTextSearchOperation(TextSearchOperation.Contains);

                return Unit.INSTANCE;

            case 16:

                filterState.updateTextSearchOperation(TextSearchOperation.StartsWith);

                return Unit.INSTANCE;

            case 17:

                filterState.updateTextSearchOperation(TextSearchOperation.Equals);

                return Unit.INSTANCE;

            case 18:

                filterState.updateSortByType(SortByType.Sequence);

                return Unit.INSTANCE;

            case 19:

                filterState.updateSortByType(SortByType.Proximity);

                return Unit.INSTANCE;

            case 20:

                filterState.updateSortByType(SortByType.Priority);

                return Unit.INSTANCE;

            case 21:

                filterState.updateSortByType(SortByType.GeoSequence);

                return Unit.INSTANCE;

            // Cases 22 and 23 are the only ones that call updateSortByDirection.
            case 22:

                filterState.updateSortByDirection(SortByDirection.Ascending);

                return Unit.INSTANCE;

            case 23:

                filterState.updateSortByDirection(SortByDirection.Descending);

                return Unit.INSTANCE;

            default:

                filterState.updateSearchText("");

                return Unit.INSTANCE;
        }
    }
}
