/*
 * Turns an integer variant into a single FilterState update performed on invoke. Variant 0 sets
 * the sort direction to descending, variants 1 to 3 pick the text search operation, and variants 4
 * to 23 each toggle one fixed FilterItemType. Every other value clears the search text, and each
 * branch returns Unit.
 */
package com.norvezo.reader.bravarix.ui;

import com.norvezo.reader.bravarix.api.FilterItemType;
import com.norvezo.reader.bravarix.viewmodel.FilterState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FilterStateActions implements Function0 {
    /**
     * Captured at construction; every branch changes this same instance, so all instances built on
     * one FilterState affect the same filters.
     */
    public final FilterState filterState;
    // Selects which filter update invoke() performs.
    public final int variant;

    public FilterStateActions(FilterState filterState, int variant) {
        this.variant = variant;
        this.filterState = filterState;
    }

    @Override
    public final Object invoke() {
        // A plain switch on the stored variant with no argument read, so one instance performs the
        // same update every time it is invoked.
        switch (this.variant) {
            case 0:
                this.filterState.updateSortByDirection(SortByDirection.Descending);
                return Unit.INSTANCE;
            case 1:
                this.filterState.updateTextSearchOperation(TextSearchOperation.Contains);
                return Unit.INSTANCE;
            case 2:
                this.filterState.updateTextSearchOperation(TextSearchOperation.StartsWith);
                return Unit.INSTANCE;
            case 3:
                this.filterState.updateTextSearchOperation(TextSearchOperation.Equals);
                return Unit.INSTANCE;
            case 4:
                // From here through variant 23, each case passes one FilterItemType to
                // toggleFilterState. Instances are chosen by number, so inserting or reordering a
                // case changes what every later number does.
                this.filterState.toggleFilterState(FilterItemType.Bookmarked);
                return Unit.INSTANCE;
            case 5:
                this.filterState.toggleFilterState(FilterItemType.SafeguardNotice);
                return Unit.INSTANCE;
            case 6:
                this.filterState.toggleFilterState(FilterItemType.Appointments);
                return Unit.INSTANCE;
            case 7:
                this.filterState.toggleFilterState(FilterItemType.RenviTia);
                return Unit.INSTANCE;
            case 8:
                this.filterState.toggleFilterState(FilterItemType.PrivateAccountData);
                return Unit.INSTANCE;
            case 9:
                this.filterState.toggleFilterState(FilterItemType.Special);
                return Unit.INSTANCE;
            case 10:
                this.filterState.toggleFilterState(FilterItemType.SpecialInstruction);
                return Unit.INSTANCE;
            case 11:
                this.filterState.toggleFilterState(FilterItemType.ReaderComment);
                return Unit.INSTANCE;
            case 12:
                this.filterState.toggleFilterState(FilterItemType.NewMeters);
                return Unit.INSTANCE;
            case 13:
                this.filterState.toggleFilterState(FilterItemType.Replaced);
                return Unit.INSTANCE;
            case 14:
                this.filterState.toggleFilterState(FilterItemType.Adhoc);
                return Unit.INSTANCE;
            case 15:
                this.filterState.toggleFilterState(FilterItemType.Existing);
                return Unit.INSTANCE;
            case 16:
                this.filterState.toggleFilterState(FilterItemType.PhotosOnNorvezo);
                return Unit.INSTANCE;
            case 17:
                this.filterState.toggleFilterState(FilterItemType.NoPhotos);
                return Unit.INSTANCE;
            case 18:
                // Variants 18 and 19 toggle the with-GPS and no-GPS types as separate calls;
                // nothing here keeps them mutually exclusive.
                this.filterState.toggleFilterState(FilterItemType.MetersWithGps);
                return Unit.INSTANCE;
            case 19:
                this.filterState.toggleFilterState(FilterItemType.MetersWithNoGps);
                return Unit.INSTANCE;
            case 20:
                this.filterState.toggleFilterState(FilterItemType.VeryLow);
                return Unit.INSTANCE;
            case 21:
                this.filterState.toggleFilterState(FilterItemType.Low);
                return Unit.INSTANCE;
            case 22:
                this.filterState.toggleFilterState(FilterItemType.Normal);
                return Unit.INSTANCE;
            case 23:
                this.filterState.toggleFilterState(FilterItemType.High);
                return Unit.INSTANCE;
            // Catches variant 24 and any other unlisted number, including negatives, and sets the
            // search text to the empty string.
            default:
                this.filterState.updateSearchText("");
                return Unit.INSTANCE;
        }
    }
}
