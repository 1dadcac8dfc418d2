/*
 * Maps a numeric id to one action on a shared FilterState, so a single class can back every
 * filter, search and sort control. Ids 0 and 1 pass null to updateDueDateForEndOfDay and an empty
 * string to updateSearchText. Ids 2 to 23 each toggle one FilterItemType, and ids 24 to 27 each
 * toggle one TextSearchEntity. Id 28 picks Sequence sorting, and any other id picks Proximity.
 * Each branch makes exactly one FilterState call and returns Unit.
 */
package com.norvezo.reader.bravarix.ui;

import com.norvezo.reader.bravarix.api.FilterItemType;
import com.norvezo.reader.bravarix.viewmodel.FilterState;

import kotlin.Unit;

public final class FilterActions implements kotlin.jvm.functions.Function0 {
    /**
     * The switch below is the only mapping from this number to an action, so renumbering a case
     * changes what every existing id does.
     */
    public final int id;
    /**
     * Shared by all branches; the class holds no other state, so every invocation acts only
     * through this object.
     */
    public final FilterState filterState;

    public FilterActions(FilterState filterState, int i) {
        this.id = i;
        this.filterState = filterState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                this.filterState.updateDueDateForEndOfDay(null);
                return Unit.INSTANCE;
            case 1:
                this.filterState.updateSearchText("");
                return Unit.INSTANCE;
            case 2:
                // Each call toggles rather than sets, so invoking the same id twice calls
                // toggleFilterState twice with the same type; for example, id 5 always passes
                // CriticalAlarm.
                this.filterState.toggleFilterState(FilterItemType.Normal);
                return Unit.INSTANCE;
            case 3:
                this.filterState.toggleFilterState(FilterItemType.High);
                return Unit.INSTANCE;
            case 4:
                this.filterState.toggleFilterState(FilterItemType.VeryHigh);
                return Unit.INSTANCE;
            case 5:
                this.filterState.toggleFilterState(FilterItemType.CriticalAlarm);
                return Unit.INSTANCE;
            case 6:
                this.filterState.toggleFilterState(FilterItemType.Tamper);
                return Unit.INSTANCE;
            case 7:
                this.filterState.toggleFilterState(FilterItemType.Leak);
                return Unit.INSTANCE;
            case 8:
                this.filterState.toggleFilterState(FilterItemType.DetectionError);
                return Unit.INSTANCE;
            case 9:
                this.filterState.toggleFilterState(FilterItemType.OtherAlarms);
                return Unit.INSTANCE;
            case 10:
                // Ids 10 to 23 continue the one-type-per-id run with no gaps, covering the
                // read-status, skip, drive-by, location and domestic types.
                this.filterState.toggleFilterState(FilterItemType.NoAlarm);
                return Unit.INSTANCE;
            case 11:
                this.filterState.toggleFilterState(FilterItemType.Unread);
                return Unit.INSTANCE;
            case 12:
                this.filterState.toggleFilterState(FilterItemType.Read);
                return Unit.INSTANCE;
            case 13:
                this.filterState.toggleFilterState(FilterItemType.Skip);
                return Unit.INSTANCE;
            case 14:
                this.filterState.toggleFilterState(FilterItemType.SkipRetain);
                return Unit.INSTANCE;
            case 15:
                this.filterState.toggleFilterState(FilterItemType.PartialRead);
                return Unit.INSTANCE;
            case 16:
                this.filterState.toggleFilterState(FilterItemType.DriveBy);
                return Unit.INSTANCE;
            case 17:
                this.filterState.toggleFilterState(FilterItemType.ExcludedDriveBy);
                return Unit.INSTANCE;
            case 18:
                this.filterState.toggleFilterState(FilterItemType.LocationInternal);
                return Unit.INSTANCE;
            case 19:
                this.filterState.toggleFilterState(FilterItemType.LocationExternal);
                return Unit.INSTANCE;
            case 20:
                this.filterState.toggleFilterState(FilterItemType.Domestic);
                return Unit.INSTANCE;
            case 21:
                this.filterState.toggleFilterState(FilterItemType.NonDomestic);
                return Unit.INSTANCE;
            case 22:
                this.filterState.toggleFilterState(FilterItemType.LocationPublic);
                return Unit.INSTANCE;
            case 23:
                this.filterState.toggleFilterState(FilterItemType.LocationPrivate);
                return Unit.INSTANCE;
            case 24:
                // Search-entity toggles go through toggleTextSearchEntity, a separate method from
                // the FilterItemType toggles above.
                this.filterState.toggleTextSearchEntity(TextSearchEntity.Serial);
                return Unit.INSTANCE;
            case 25:
                this.filterState.toggleTextSearchEntity(TextSearchEntity.Meter);
                return Unit.INSTANCE;
            case 26:
                this.filterState.toggleTextSearchEntity(TextSearchEntity.Account);
                return Unit.INSTANCE;
            case 27:
                this.filterState.toggleTextSearchEntity(TextSearchEntity.Schedule);
                return Unit.INSTANCE;
            case 28:
                // Sorting calls updateSortByType with a fixed value instead of going through a
                // toggle method.
                this.filterState.updateSortByType(SortByType.Sequence);
                return Unit.INSTANCE;
            // Any id not listed, including negative or out-of-range values, lands here and selects
            // Proximity.
            default:
                this.filterState.updateSortByType(SortByType.Proximity);
                return Unit.INSTANCE;
        }
    }
}
