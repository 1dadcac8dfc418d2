/*
 * Runs one of several small UI actions or derivations chosen by id, using two untyped slots whose
 * types depend on that id. Ids 0 and 1 derive a value from a State and a list item, id 2 toggles
 * one filter type, and id 3 builds the list of selected schedule purposes. Ids 4 and up first set
 * a MutableState to false, then launch an activity result, request map settings or navigate to a
 * tutorial route.
 */
package com.norvezo.reader.bravarix.ui;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.navigation.NavController;

import com.norvezo.domain.system.TorteTixState;
import com.norvezo.domain.utils.data.IdNamePairDto;
import com.norvezo.reader.bravarix.api.FilterItemType;
import com.norvezo.reader.bravarix.api.MeterListItemData;
import com.norvezo.reader.bravarix.viewmodel.FilterState;
import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel;
import com.norvezo.syvivik.state.RenviTiaReadingState;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import amrgroups.RenviTiaListItemData;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;

public final class TransponderConnectionCollector implements kotlin.jvm.functions.Function0 {
    public final int id;
    /**
     * Cast on each use to the type its branch expects; a mismatched id and argument pair fails
     * with ClassCastException only when invoke runs.
     */
    public final Object first;
    public final Object second;

    public TransponderConnectionCollector(int i, Object obj, Object obj2) {
        this.id = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Only this constructor fixes id 3, and it puts the FilterState in second and the State of
     * selected ids in first, the reverse of the argument order.
     */
    public TransponderConnectionCollector(FilterState filterState, State state) {
        this.id = 3;
        this.second = filterState;
        this.first = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                MeterList$TorteTixMeterListIconState.Companion companion = MeterList$TorteTixMeterListIconState.Companion;
                Object value = ((State) this.first).getValue();
                return companion.from((TorteTixState) value, ((MeterListItemData) this.second).getMid());
            case 1:
                RenviTiaReadingState renviTiaReadingState = (RenviTiaReadingState) ((State) this.first).getValue();
                // True only when a reading exists, its gid equals the item's gid and it has not
                // finished; a reading with gid 7, unfinished, gives true for item gid 7 but false
                // for item gid 8.
                return Boolean.valueOf((renviTiaReadingState == null || renviTiaReadingState.getGid() != ((RenviTiaListItemData) this.second).getGid() || renviTiaReadingState.isFinished()) ? false : true);
            case 2:
                ((FilterState) this.first).toggleFilterState((FilterItemType) this.second);
                return Unit.INSTANCE;
            case 3:
                FilterState filterState = (FilterState) this.second;
                Iterable<IdNamePairDto> availableScheduledPurposeFilters = filterState.getAvailableScheduledPurposeFilters();
                // Indexes the available purposes by item id, sized for at least 16 entries; if an
                // id repeats, the later entry wins.
                LinkedHashMap linkedHashMap = new LinkedHashMap(RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.k(availableScheduledPurposeFilters)), 16));
                for (IdNamePairDto idNamePairDto : availableScheduledPurposeFilters) {
                    linkedHashMap.put(Integer.valueOf(idNamePairDto.getItemId()), idNamePairDto);
                }
                Iterable iterable = (Iterable) ((State) this.first).getValue();
                ArrayList arrayList = new ArrayList();
                // Keeps the order of the selected ids and drops any id with no matching purpose:
                // with purposes 1 to A and 2 to B, selected ids 2, 5, 1 give B, A.
                for (Object obj : iterable) {
                    IdNamePairDto idNamePairDto2 = (IdNamePairDto) linkedHashMap.get(Integer.valueOf(((Number) obj).intValue()));
                    if (idNamePairDto2 != null) {
                        arrayList.add(idNamePairDto2);
                    }
                }
                return arrayList;
            case 4:
                ((MutableState) this.first).setValue(Boolean.FALSE);
                Unit unit = Unit.INSTANCE;
                ((ManagedActivityResultLauncher) this.second).launch(unit);
                return unit;
            case 5:
                ((MutableState) this.first).setValue(Boolean.FALSE);
                ((BravaRixViewModel) this.second).onMapSettingsRequested();
                return Unit.INSTANCE;
            default:
                ((MutableState) this.first).setValue(Boolean.FALSE);
                SemanticsChipAction semanticsAction = new SemanticsChipAction(18);
                ((NavController) this.second).navigate("background-reading-tutorial/manual", semanticsAction);
                return Unit.INSTANCE;
        }
    }
}
