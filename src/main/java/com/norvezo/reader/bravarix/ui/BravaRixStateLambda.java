/*
 * Holds no-argument callbacks for the BravaRix screens, each reading or updating a state holder
 * and an operand chosen by variant. Variants 0 to 2 derive a value from the holder: an icon state,
 * a running-reading flag, or the selected purpose filters. Variant 3 toggles a filter, and variant
 * 4 and above set a MutableState to false before launching an activity result or requesting map
 * settings.
 */
package com.norvezo.reader.bravarix.ui;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.A2_2;
import androidx.compose.runtime.MutableState;
import com.norvezo.domain.system.TorteTixState;
import com.norvezo.domain.utils.data.IdNamePairDto;
import com.norvezo.reader.bravarix.api.FilterItemType;
import com.norvezo.reader.bravarix.api.MeterListItemData;
import com.norvezo.reader.bravarix.viewmodel.FilterState;
import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel;
import com.norvezo.syvivik.state.RenviTiaReadingState;

import groups.AmrGroupListItemData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;

public final class BravaRixStateLambda implements functions.ActionCallback {
    // Selects which of the merged lambda bodies invoke() runs.
    public final int variant;
    public final Object operand;
    public final Object stateHolder;

    /**
     * The holder comes before the operand here, while the two-argument constructor fixes variant
     * 2.
     */
    public BravaRixStateLambda(int variant, Object stateHolder, Object operand) {
        this.variant = variant;
        this.stateHolder = stateHolder;
        this.operand = operand;
    }

    @Override // functions.ActionCallback
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The holder is read on every call, so the icon state reflects the current
                // TorteTixState for this item's mid rather than a cached one.
                return MeterList$TorteTixMeterListIconState.Companion.from((TorteTixState) ((A2_2) this.stateHolder).getValue(), ((MeterListItemData) this.operand).getMid());
            case 1:
                RenviTiaReadingState renviTiaReadingState = (RenviTiaReadingState) ((A2_2) this.stateHolder).getValue();
                // True only when a reading exists, has this group's gid and has not finished; a
                // null reading gives false.
                return Boolean.valueOf(renviTiaReadingState != null && renviTiaReadingState.getGid() == ((AmrGroupListItemData) this.operand).getGid() && !renviTiaReadingState.isFinished());
            case 2:
                Iterable availableScheduledPurposeFilters = ((FilterState) this.operand).getAvailableScheduledPurposeFilters();
                // Index the available purposes by item id, then map the selected ids back to purposes.
                LinkedHashMap purposesById = new LinkedHashMap(RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.k(availableScheduledPurposeFilters)), 16));
                for (Object purpose : availableScheduledPurposeFilters) {
                    purposesById.put(Integer.valueOf(((IdNamePairDto) purpose).getItemId()), purpose);
                }
                Iterable iterable = (Iterable) ((A2_2) this.stateHolder).getValue();
                ArrayList arrayList = new ArrayList();
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    // Example: purposes {5: A, 7: B} with selected ids [7, 9, 5] give [B, A]. Id 9
                    // has no purpose and is dropped, output follows the selected-id order, and a
                    // repeated id appears twice.
                    IdNamePairDto idNamePairDto = (IdNamePairDto) purposesById.get(Integer.valueOf(((Number) it.next()).intValue()));
                    if (idNamePairDto != null) {
                        arrayList.add(idNamePairDto);
                    }
                }
                return arrayList;
            case 3:
                ((FilterState) this.stateHolder).toggleFilterState((FilterItemType) this.operand);
                return Unit.INSTANCE;
            case 4:
                ((MutableState) this.stateHolder).setValue(Boolean.FALSE);
                ((ManagedActivityResultLauncher) this.operand).launch(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((MutableState) this.stateHolder).setValue(Boolean.FALSE);
                ((BravaRixViewModel) this.operand).onMapSettingsRequested();
                return Unit.INSTANCE;
        }
    }

    public BravaRixStateLambda(FilterState filterState, A2_2 selectedPurposeIds) {
        // The FilterState becomes the operand and the selected purpose ids become the holder,
        // matching the casts in case 2.
        this.variant = 2;
        this.operand = filterState;
        this.stateHolder = selectedPurposeIds;
    }
}
