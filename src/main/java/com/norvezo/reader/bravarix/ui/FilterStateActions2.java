package com.norvezo.reader.bravarix.ui;

import com.norvezo.reader.bravarix.api.FilterItemType;
import com.norvezo.reader.bravarix.viewmodel.FilterState;

import kotlin.jvm.functions.Function0;

// Actions of the route filter screen; the kind selects which filter setting is changed.
public final class FilterStateActions2 implements Function0<Object> {
    /**
     * Callers build one instance per control and choose its action by this number. Inserting or
     * reordering a case shifts the meaning of every kind after it.
     */
    public final int kind;
    public final FilterState filterState;

    public FilterStateActions2(FilterState filterState, int kind) {
        this.kind = kind;
        this.filterState = filterState;
    }

    /**
     * Kinds 0 and 1 reset a setting. Kinds 2 to 20 toggle a filter item type, 21 to 24 toggle a
     * text search entity, and 25 to 28 set the sort type. Every other value sets ascending
     * direction. Always returns Unit.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 sets the end-of-day due date to null rather than toggling it.
                this.filterState.updateDueDateForEndOfDay(null);
                return kotlin.Unit.INSTANCE;
            case 1:
                // Kind 1 replaces the search text with an empty string. The chosen text search
                // entities are left as they are.
                this.filterState.updateSearchText("");
                return kotlin.Unit.INSTANCE;
            case 2:
                // Each of kinds 2 to 20 passes exactly one fixed FilterItemType. To add a new
                // filter type, add a case and a caller, and keep the existing numbers unchanged.
                FilterItemType filterItemType2 = FilterItemType.VeryHigh;
                this.filterState.toggleFilterState(filterItemType2);
                return kotlin.Unit.INSTANCE;
            case 3:
                FilterItemType filterItemType3 = FilterItemType.CriticalAlarm;
                this.filterState.toggleFilterState(filterItemType3);
                return kotlin.Unit.INSTANCE;
            case 4:
                FilterItemType filterItemType4 = FilterItemType.Tamper;
                this.filterState.toggleFilterState(filterItemType4);
                return kotlin.Unit.INSTANCE;
            case 5:
                FilterItemType filterItemType5 = FilterItemType.Leak;
                this.filterState.toggleFilterState(filterItemType5);
                return kotlin.Unit.INSTANCE;
            case 6:
                FilterItemType filterItemType6 = FilterItemType.DetectionError;
                this.filterState.toggleFilterState(filterItemType6);
                return kotlin.Unit.INSTANCE;
            case 7:
                FilterItemType filterItemType7 = FilterItemType.OtherAlarms;
                this.filterState.toggleFilterState(filterItemType7);
                return kotlin.Unit.INSTANCE;
            case 8:
                FilterItemType filterItemType8 = FilterItemType.NoAlarm;
                this.filterState.toggleFilterState(filterItemType8);
                return kotlin.Unit.INSTANCE;
            case 9:
                FilterItemType filterItemType9 = FilterItemType.Unread;
                this.filterState.toggleFilterState(filterItemType9);
                return kotlin.Unit.INSTANCE;
            case 10:
                FilterItemType filterItemType10 = FilterItemType.Read;
                this.filterState.toggleFilterState(filterItemType10);
                return kotlin.Unit.INSTANCE;
            case 11:
                FilterItemType filterItemType11 = FilterItemType.Skip;
                this.filterState.toggleFilterState(filterItemType11);
                return kotlin.Unit.INSTANCE;
            case 12:
                FilterItemType filterItemType12 = FilterItemType.SkipRetain;
                this.filterState.toggleFilterState(filterItemType12);
                return kotlin.Unit.INSTANCE;
            case 13:
                FilterItemType filterItemType13 = FilterItemType.DriveBy;
                this.filterState.toggleFilterState(filterItemType13);
                return kotlin.Unit.INSTANCE;
            case 14:
                FilterItemType filterItemType14 = FilterItemType.ExcludedDriveBy;
                this.filterState.toggleFilterState(filterItemType14);
                return kotlin.Unit.INSTANCE;
            case 15:
                FilterItemType filterItemType15 = FilterItemType.LocationInternal;
                this.filterState.toggleFilterState(filterItemType15);
                return kotlin.Unit.INSTANCE;
            case 16:
                FilterItemType filterItemType16 = FilterItemType.LocationExternal;
                this.filterState.toggleFilterState(filterItemType16);
                return kotlin.Unit.INSTANCE;
            case 17:
                FilterItemType filterItemType17 = FilterItemType.Domestic;
                this.filterState.toggleFilterState(filterItemType17);
                return kotlin.Unit.INSTANCE;
            case 18:
                FilterItemType filterItemType18 = FilterItemType.NonDomestic;
                this.filterState.toggleFilterState(filterItemType18);
                return kotlin.Unit.INSTANCE;
            case 19:
                FilterItemType filterItemType19 = FilterItemType.LocationPublic;
                this.filterState.toggleFilterState(filterItemType19);
                return kotlin.Unit.INSTANCE;
            case 20:
                FilterItemType filterItemType20 = FilterItemType.LocationPrivate;
                this.filterState.toggleFilterState(filterItemType20);
                return kotlin.Unit.INSTANCE;
            case 21:
                // Kinds 21 to 24 toggle a TextSearchEntity. The search text itself is not touched.
                TextSearchEntity textSearchEntity = TextSearchEntity.Serial;
                this.filterState.toggleTextSearchEntity(textSearchEntity);
                return kotlin.Unit.INSTANCE;
            case 22:
                TextSearchEntity textSearchEntity2 = TextSearchEntity.Meter;
                this.filterState.toggleTextSearchEntity(textSearchEntity2);
                return kotlin.Unit.INSTANCE;
            case 23:
                TextSearchEntity textSearchEntity3 = TextSearchEntity.Account;
                this.filterState.toggleTextSearchEntity(textSearchEntity3);
                return kotlin.Unit.INSTANCE;
            case 24:
                TextSearchEntity textSearchEntity4 = TextSearchEntity.Schedule;
                this.filterState.toggleTextSearchEntity(textSearchEntity4);
                return kotlin.Unit.INSTANCE;
            case 25:
                // Kinds 25 to 28 set the sort type outright, so pressing the same option twice
                // leaves it selected.
                SortByType sortByType = SortByType.Sequence;
                this.filterState.updateSortByType(sortByType);
                return kotlin.Unit.INSTANCE;
            case 26:
                SortByType sortByType2 = SortByType.Proximity;
                this.filterState.updateSortByType(sortByType2);
                return kotlin.Unit.INSTANCE;
            case 27:
                SortByType sortByType3 = SortByType.Priority;
                this.filterState.updateSortByType(sortByType3);
                return kotlin.Unit.INSTANCE;
            case 28:
                SortByType sortByType4 = SortByType.GeoSequence;
                this.filterState.updateSortByType(sortByType4);
                return kotlin.Unit.INSTANCE;
            // Any kind outside 0 to 28 lands here and sets ascending direction. No kind in this
            // class sets descending, and an out-of-range kind is not rejected.
            default:
                SortByDirection sortByDirection = SortByDirection.Ascending;
                this.filterState.updateSortByDirection(sortByDirection);
                return kotlin.Unit.INSTANCE;
        }
    }
}
