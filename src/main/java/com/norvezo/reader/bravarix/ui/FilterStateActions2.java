/*
 * Maps one integer kind to a single FilterState change, so each control on the route filter screen
 * can use this one class as its no-argument callback. Every branch calls exactly one FilterState
 * method with a fixed argument and returns Unit. The only state involved is the FilterState passed
 * in, which this class never replaces.
 */
package com.norvezo.reader.bravarix.ui;

import com.norvezo.reader.bravarix.api.FilterItemType;
import com.norvezo.reader.bravarix.viewmodel.FilterState;

import kotlin.jvm.functions.Function0;

// Actions of the route filter screen; the kind selects which filter setting is changed.
public final class FilterStateActions2 implements Function0<Object> {
    /**
     * Fixed at construction, so an instance always performs the same action; values 0 to 28 each
     * have their own branch and any other value reaches the default.
     */
    public final int kind;
    public final FilterState filterState;

    public FilterStateActions2(FilterState filterState, int kind) {
        this.kind = kind;
        this.filterState = filterState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Passing null clears the end-of-day due date instead of setting one.
                this.filterState.updateDueDateForEndOfDay(null);
                return kotlin.Unit.INSTANCE;
            case 1:
                // An empty string resets the search text.
                this.filterState.updateSearchText("");
                return kotlin.Unit.INSTANCE;
            case 2:
                // Kinds 2 to 20 each hand one FilterItemType to toggleFilterState; the mapping
                // from kind to type is positional, so inserting or reordering cases silently
                // changes which filter every existing caller flips.
                this.filterState.toggleFilterState(FilterItemType.VeryHigh);
                return kotlin.Unit.INSTANCE;
            case 3:
                this.filterState.toggleFilterState(FilterItemType.CriticalAlarm);
                return kotlin.Unit.INSTANCE;
            case 4:
                this.filterState.toggleFilterState(FilterItemType.Tamper);
                return kotlin.Unit.INSTANCE;
            case 5:
                this.filterState.toggleFilterState(FilterItemType.Leak);
                return kotlin.Unit.INSTANCE;
            case 6:
                this.filterState.toggleFilterState(FilterItemType.DetectionError);
                return kotlin.Unit.INSTANCE;
            case 7:
                this.filterState.toggleFilterState(FilterItemType.OtherAlarms);
                return kotlin.Unit.INSTANCE;
            case 8:
                this.filterState.toggleFilterState(FilterItemType.NoAlarm);
                return kotlin.Unit.INSTANCE;
            case 9:
                this.filterState.toggleFilterState(FilterItemType.Unread);
                return kotlin.Unit.INSTANCE;
            case 10:
                this.filterState.toggleFilterState(FilterItemType.Read);
                return kotlin.Unit.INSTANCE;
            case 11:
                this.filterState.toggleFilterState(FilterItemType.Skip);
                return kotlin.Unit.INSTANCE;
            case 12:
                this.filterState.toggleFilterState(FilterItemType.SkipRetain);
                return kotlin.Unit.INSTANCE;
            case 13:
                this.filterState.toggleFilterState(FilterItemType.DriveBy);
                return kotlin.Unit.INSTANCE;
            case 14:
                this.filterState.toggleFilterState(FilterItemType.ExcludedDriveBy);
                return kotlin.Unit.INSTANCE;
            case 15:
                this.filterState.toggleFilterState(FilterItemType.LocationInternal);
                return kotlin.Unit.INSTANCE;
            case 16:
                this.filterState.toggleFilterState(FilterItemType.LocationExternal);
                return kotlin.Unit.INSTANCE;
            case 17:
                this.filterState.toggleFilterState(FilterItemType.Domestic);
                return kotlin.Unit.INSTANCE;
            case 18:
                this.filterState.toggleFilterState(FilterItemType.NonDomestic);
                return kotlin.Unit.INSTANCE;
            case 19:
                this.filterState.toggleFilterState(FilterItemType.LocationPublic);
                return kotlin.Unit.INSTANCE;
            case 20:
                this.filterState.toggleFilterState(FilterItemType.LocationPrivate);
                return kotlin.Unit.INSTANCE;
            case 21:
                // Kinds 21 to 24 do the same for text search entities through
                // toggleTextSearchEntity.
                this.filterState.toggleTextSearchEntity(TextSearchEntity.Serial);
                return kotlin.Unit.INSTANCE;
            case 22:
                this.filterState.toggleTextSearchEntity(TextSearchEntity.Meter);
                return kotlin.Unit.INSTANCE;
            case 23:
                this.filterState.toggleTextSearchEntity(TextSearchEntity.Account);
                return kotlin.Unit.INSTANCE;
            case 24:
                this.filterState.toggleTextSearchEntity(TextSearchEntity.Schedule);
                return kotlin.Unit.INSTANCE;
            case 25:
                // Kinds 25 to 28 call updateSortByType with one chosen SortByType instead of
                // calling a toggle method.
                this.filterState.updateSortByType(SortByType.Sequence);
                return kotlin.Unit.INSTANCE;
            case 26:
                this.filterState.updateSortByType(SortByType.Proximity);
                return kotlin.Unit.INSTANCE;
            case 27:
                this.filterState.updateSortByType(SortByType.Priority);
                return kotlin.Unit.INSTANCE;
            case 28:
                this.filterState.updateSortByType(SortByType.GeoSequence);
                return kotlin.Unit.INSTANCE;
            default:
                // Reached by any kind outside 0 to 28, for example 29 or -1, and always sets
                // Ascending; no branch in this class sets any other direction.
                this.filterState.updateSortByDirection(SortByDirection.Ascending);
                return kotlin.Unit.INSTANCE;
        }
    }
}
