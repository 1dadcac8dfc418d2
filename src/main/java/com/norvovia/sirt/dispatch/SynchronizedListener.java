/*
 * Wraps another listener and holds each passed collection's monitor while the delegate reads it.
 * For collections from Collections.synchronizedList or synchronizedMap, that monitor is the lock
 * those wrappers use, so the delegate's iteration cannot interleave with their other calls.
 */
package com.norvovia.sirt.dispatch;

import com.norvovia.sirt.frame.IdListFrame;
import com.norvovia.sirt.frame.ScanRecord2;

import java.util.List;
import java.util.Map;

public final class SynchronizedListener implements WaitingListener {

	private WaitingListener delegate;

	public SynchronizedListener(final WaitingListener delegate) {
		this.delegate = delegate;
	}

	@Override
	public final void onMapAdded(final Map<Integer, ScanRecord2> map) {
		// For a map the map's own monitor is held, which also covers iterating its values view.
		synchronized (map) {
			delegate.onMapAdded(map);
		}
	}

	@Override
	public final void onMapRemoved(final Map<Integer, ScanRecord2> map) {
		synchronized (map) {
			delegate.onMapRemoved(map);
		}
	}

	@Override
	public final void onListAdded(final List<ScanRecord2> list) {
		synchronized (list) {
			delegate.onListAdded(list);
		}
	}

	@Override
	public final void onListRemoved(final List<ScanRecord2> list) {
		synchronized (list) {
			delegate.onListRemoved(list);
		}
	}

	@Override
	public final void onRacAdded(final List<IdListFrame> list) {
		synchronized (list) {
			delegate.onRacAdded(list);
		}
	}
}
