/*
 * Runs one fixed FilterState update per instance, chosen by the actionId given at construction:
 * ids 0 and 1 call updateDueDateForEndOfDay and updateSearchText, while ids 2 through 28 and the
 * default each pass one FilterItemType to toggleFilterState. Because the fields are final, calling
 * invoke again repeats the same update on the same FilterState, and the result is always Unit.
 */
package com.norvezo.reader.bravarix.ui;

import com.norvezo.reader.bravarix.api.FilterItemType;
import com.norvezo.reader.bravarix.viewmodel.FilterState;

import kotlin.Unit;

// One class for several filter callbacks; actionId selects which one runs.
public final class FilterStateAction implements kotlin.jvm.functions.Function0 {
    /**
     * Ids are positional: the number a caller passes is the only link to the item type, so
     * inserting or reordering cases changes which filter every existing caller toggles.
     */
    public final int actionId;
    /**
     * Shared with the caller; every update goes to this object, and the action keeps no state of
     * its own.
     */
    public final FilterState filterState;

    public FilterStateAction(FilterState filterState, int actionId) {
        this.actionId = actionId;
        this.filterState = filterState;
    }

    /**
     * invoke takes no arguments; all input was fixed at construction.
     */
    @Override
    public final Object invoke() {
        switch (actionId) {
            // Id 0 passes null as the due date; what null means is decided inside FilterState.
            case 0:
                filterState.updateDueDateForEndOfDay(null);
                // Every case returns at once, so no case falls through into the next.
                return Unit.INSTANCE;
            // Id 1 passes an empty string to updateSearchText.
            case 1:
                filterState.updateSearchText("");
                return Unit.INSTANCE;
            // Ids 2 to 7 cover LocationInternal, LocationExternal, Domestic, NonDomestic,
            // LocationPublic and LocationPrivate in that order; each case reads its enum constant
            // and hands it straight to toggleFilterState.
            case 2: {
                FilterItemType type = FilterItemType.LocationInternal;
                filterState.toggleFilterState(type);
                return Unit.INSTANCE;
            }
            case 3: {
                FilterItemType type = FilterItemType.LocationExternal;
                filterState.toggleFilterState(type);
                return Unit.INSTANCE;
            }
            case 4: {
                FilterItemType type = FilterItemType.Domestic;
                filterState.toggleFilterState(type);
                return Unit.INSTANCE;
            }
            case 5: {
                FilterItemType type = FilterItemType.NonDomestic;
                filterState.toggleFilterState(type);
                return Unit.INSTANCE;
            }
            case 6: {
                FilterItemType type = FilterItemType.LocationPublic;
                filterState.toggleFilterState(type);
                return Unit.INSTANCE;
            }
            case 7: {
                FilterItemType type = FilterItemType.LocationPrivate;
                filterState.toggleFilterState(type);
                return Unit.INSTANCE;
            }
            // Ids 8 and 9 toggle DriveBy and ExcludedDriveBy.
            case 8: {
                FilterItemType type = FilterItemType.DriveBy;
                filterState.toggleFilterState(type);
                return Unit.INSTANCE;
            }
            case 9: {
                FilterItemType type = FilterItemType.ExcludedDriveBy;
                filterState.toggleFilterState(type);
                return Unit.INSTANCE;
            }
            // Ids 10 to 15 toggle CriticalAlarm, Tamper, Leak, DetectionError, OtherAlarms and
            // NoAlarm.
            case 10: {
                FilterItemType type = FilterItemType.CriticalAlarm;
                filterState.toggleFilterState(type);
                return Unit.INSTANCE;
            }
            case 11: {
                FilterItemType type = FilterItemType.Tamper;
                filterState.toggleFilterState(type);
                return Unit.INSTANCE;
            }
            // Example: new FilterStateAction(state, 12).invoke() skips cases 0 to 11, lands here
            // and calls state.toggleFilterState(FilterItemType.Leak).
            case 12: {
                FilterItemType type = FilterItemType.Leak;
                filterState.toggleFilterState(type);
                return Unit.INSTANCE;
            }
            case 13: {
                FilterItemType type = FilterItemType.DetectionError;
                filterState.toggleFilterState(type);
                return Unit.INSTANCE;
            }
            case 14: {
                FilterItemType type = FilterItemType.OtherAlarms;
                filterState.toggleFilterState(type);
                return Unit.INSTANCE;
            }
            case 15: {
                FilterItemType type = FilterItemType.NoAlarm;
                filterState.toggleFilterState(type);
                return Unit.INSTANCE;
            }
            // Ids 16 to 20 run VeryLow, Low, Normal, High and VeryHigh in ascending order, so id
            // 18 toggles Normal.
            case 16: {
                FilterItemType type = FilterItemType.VeryLow;
                filterState.toggleFilterState(type);
                return Unit.INSTANCE;
            }
            case 17: {
                FilterItemType type = FilterItemType.Low;
                filterState.toggleFilterState(type);
                return Unit.INSTANCE;
            }
            case 18: {
                FilterItemType type = FilterItemType.Normal;
                filterState.toggleFilterState(type);
                return Unit.INSTANCE;
            }
            case 19: {
                FilterItemType type = FilterItemType.High;
                filterState.toggleFilterState(type);
                return Unit.INSTANCE;
            }
            case 20: {
                FilterItemType type = FilterItemType.VeryHigh;
                filterState.toggleFilterState(type);
                return Unit.INSTANCE;
            }
            // Ids 21 to 24 toggle NewMeters, Replaced, Adhoc and Existing.
            case 21: {
                FilterItemType type = FilterItemType.NewMeters;
                filterState.toggleFilterState(type);
                return Unit.INSTANCE;
            }
            case 22: {
                FilterItemType type = FilterItemType.Replaced;
                filterState.toggleFilterState(type);
                return Unit.INSTANCE;
            }
            case 23: {
                FilterItemType type = FilterItemType.Adhoc;
                filterState.toggleFilterState(type);
                return Unit.INSTANCE;
            }
            case 24: {
                FilterItemType type = FilterItemType.Existing;
                filterState.toggleFilterState(type);
                return Unit.INSTANCE;
            }
            // Ids 25 to 28 toggle Bookmarked, ReaderComment, SafeguardNotice and Appointments; 28
            // is the highest id with its own case.
            case 25: {
                FilterItemType type = FilterItemType.Bookmarked;
                filterState.toggleFilterState(type);
                return Unit.INSTANCE;
            }
            case 26: {
                FilterItemType type = FilterItemType.ReaderComment;
                filterState.toggleFilterState(type);
                return Unit.INSTANCE;
            }
            case 27: {
                FilterItemType type = FilterItemType.SafeguardNotice;
                filterState.toggleFilterState(type);
                return Unit.INSTANCE;
            }
            case 28: {
                FilterItemType type = FilterItemType.Appointments;
                filterState.toggleFilterState(type);
                return Unit.INSTANCE;
            }
            // The default covers id 29 and every out-of-range id. A wrong id therefore toggles
            // RenviTia rather than failing.
            default: {
                FilterItemType type = FilterItemType.RenviTia;
                filterState.toggleFilterState(type);
                return Unit.INSTANCE;
            }
        }
    }
}
