/*
 * Records whether one address, matched against record labels, shows up in the collections a
 * saveState call passes and maps that to a priority level. Flags are only ever set, so the result
 * reflects every callback received; map matches win over list matches, and those over waiting RAC
 * matches.
 */
package com.norvovia.sirt.dispatch;

import com.norvovia.sirt.frame.IdListFrame;
import com.norvovia.sirt.frame.ScanRecord2;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class StateTracker implements WaitingListener {

	private String address;
	private boolean mapMatched = false;
	private boolean listMatched = false;
	private boolean racMatched = false;

    /**
     * Map wins over list and RAC; with no match the result is LEVEL_1.
     */
    public final int getStatus() {
        if (mapMatched) {
            return ScanRecord2.Priority.LEVEL_3;
		} else if (listMatched) {
			return ScanRecord2.Priority.LEVEL_2;
		} else if (racMatched) {
			return ScanRecord2.Priority.LEVEL_4;
        } else {
            return ScanRecord2.Priority.LEVEL_1;
        }
    }

	@Override
	public final void onMapRemoved(Map<Integer, ScanRecord2> map) {
		if (containsAddress(map.values())) {
			mapMatched = true;
		}
	}

	@Override
	public final void onListRemoved(List<ScanRecord2> list) {
		if (containsAddress(list)) {
			listMatched = true;
		}
	}

    @Override
    public final void onMapAdded(Map<Integer, ScanRecord2> map) {
        if (containsAddress(map.values())) {
            mapMatched = true;
		}
    }

    @Override
    public final void onListAdded(List<ScanRecord2> list) {
		if (containsAddress(list)) {
			listMatched = true;
		}
    }

	@Override
	public final void onRacAdded(List<IdListFrame> list) {
		if (containsAddress(list)) {
			racMatched = true;
		}
	}

	/**
	 * Stops at the first record whose label equals the tracked address; an empty collection gives
	 * false.
	 */
	private boolean containsAddress(Collection<? extends ScanRecord2> collection) {
		for (ScanRecord2 next : collection) {
			if (next.getLabel().equals(address)) {
				return true;
			}
		}
		return false;
	}

	public StateTracker(final String address) {
		this.address = address;
	}
}
