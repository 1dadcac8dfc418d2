package com.norvovia.sirt.dispatch;

import com.norvovia.sirt.frame.IdListFrame;
import com.norvovia.sirt.frame.ScanRecord2;

import java.util.List;
import java.util.Map;

/**
 * Receives a snapshot of the connection's pools (see {@link SirtConnectionApi#saveState}).
 */
public interface WaitingListener {

	void onMapAdded(Map<Integer, ScanRecord2> map);

	void onListAdded(List<ScanRecord2> list);

	void onMapRemoved(Map<Integer, ScanRecord2> map);

	void onListRemoved(List<ScanRecord2> list);

	void onRacAdded(List<IdListFrame> list);
}
