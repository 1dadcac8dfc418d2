package com.norvezo.reader.bravarix.ui;

import com.norvezo.reader.bravarix.api.FilterItemType;
import com.norvezo.reader.bravarix.viewmodel.FilterState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One click action per filter option. actionIndex chooses which FilterState update runs, so the
 * index each caller passes must stay in step with the cases below.
 */
public final class FilterToggleAction implements Function0 {
    public final int actionIndex;
    public final FilterState filterState;

    public FilterToggleAction(FilterState filterState, int actionIndex) {
        this.actionIndex = actionIndex;
        this.filterState = filterState;
    }

    @Override
    public final Object invoke() {
        // Indices 0 to 10 toggle a filter item type and 11 to 14 toggle a text search entity. 15
        // to 17 set the search operation, 18 to 21 the sort type and 22 to 23 the sort direction.
        switch (actionIndex) {

            case 0:

                FilterItemType filter = FilterItemType.PrivateAccountData;
                filterState.toggleFilterState(filter);

                return Unit.INSTANCE;

            case 1:

                FilterItemType filter2 = FilterItemType.Special;
                filterState.toggleFilterState(filter2);

                return Unit.INSTANCE;

            case 2:

                FilterItemType filter3 = FilterItemType.SpecialInstruction;
                filterState.toggleFilterState(filter3);

                return Unit.INSTANCE;

            case 3:

                FilterItemType filter4 = FilterItemType.PhotosOnNorvezo;
                filterState.toggleFilterState(filter4);

                return Unit.INSTANCE;

            case 4:

                FilterItemType filter5 = FilterItemType.NoPhotos;
                filterState.toggleFilterState(filter5);

                return Unit.INSTANCE;

            case 5:

                FilterItemType filter6 = FilterItemType.MetersWithGps;
                filterState.toggleFilterState(filter6);

                return Unit.INSTANCE;

            case 6:

                FilterItemType filter7 = FilterItemType.MetersWithNoGps;
                filterState.toggleFilterState(filter7);

                return Unit.INSTANCE;

            case 7:

                FilterItemType filter8 = FilterItemType.Unread;
                filterState.toggleFilterState(filter8);

                return Unit.INSTANCE;

            case 8:

                FilterItemType filter9 = FilterItemType.Read;
                filterState.toggleFilterState(filter9);

                return Unit.INSTANCE;

            case 9:

                FilterItemType filter10 = FilterItemType.Skip;
                filterState.toggleFilterState(filter10);

                return Unit.INSTANCE;

            case 10:

                FilterItemType filter11 = FilterItemType.SkipRetain;
                filterState.toggleFilterState(filter11);

                return Unit.INSTANCE;

            case 11:

                TextSearchEntity entity = TextSearchEntity.Serial;
                filterState.toggleTextSearchEntity(entity);

                return Unit.INSTANCE;

            case 12:

                TextSearchEntity entity2 = TextSearchEntity.Meter;
                filterState.toggleTextSearchEntity(entity2);

                return Unit.INSTANCE;

            case 13:

                TextSearchEntity entity3 = TextSearchEntity.Account;
                filterState.toggleTextSearchEntity(entity3);

                return Unit.INSTANCE;

            case 14:

                TextSearchEntity entity4 = TextSearchEntity.Schedule;
                filterState.toggleTextSearchEntity(entity4);

                return Unit.INSTANCE;

            case 15:

                // From here on the calls are updates, not toggles: each passes one fixed value.
                TextSearchOperation operation = TextSearchOperation.Contains;
                filterState.updateTextSearchOperation(operation);

                return Unit.INSTANCE;

            case 16:

                TextSearchOperation operation2 = TextSearchOperation.StartsWith;
                filterState.updateTextSearchOperation(operation2);

                return Unit.INSTANCE;

            case 17:

                TextSearchOperation operation3 = TextSearchOperation.Equals;
                filterState.updateTextSearchOperation(operation3);

                return Unit.INSTANCE;

            case 18:

                SortByType by = SortByType.Sequence;
                filterState.updateSortByType(by);

                return Unit.INSTANCE;

            case 19:

                SortByType by2 = SortByType.Proximity;
                filterState.updateSortByType(by2);

                return Unit.INSTANCE;

            case 20:

                SortByType by3 = SortByType.Priority;
                filterState.updateSortByType(by3);

                return Unit.INSTANCE;

            case 21:

                SortByType by4 = SortByType.GeoSequence;
                filterState.updateSortByType(by4);

                return Unit.INSTANCE;

            case 22:

                SortByDirection by5 = SortByDirection.Ascending;
                filterState.updateSortByDirection(by5);

                return Unit.INSTANCE;

            case 23:

                SortByDirection by6 = SortByDirection.Descending;
                filterState.updateSortByDirection(by6);

                return Unit.INSTANCE;

            // Any index outside 0 to 23 falls here and clears the search text, so a wrong index
            // clears the search instead of failing.
            default:

                filterState.updateSearchText("");

                return Unit.INSTANCE;
        }
    }
}
