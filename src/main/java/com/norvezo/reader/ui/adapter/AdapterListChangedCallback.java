/*
 * Passes observable-list change events to a BindingArrayAdapter. Every kind of change (insert,
 * remove, range change, move or whole-list change) triggers a full notifyDataSetChanged on the
 * adapter. The position and count arguments are therefore ignored, and the list redraws all of its
 * rows.
 */
package com.norvezo.reader.ui.adapter;

import androidx.databinding.ObservableList;

public final class AdapterListChangedCallback extends ObservableList.OnListChangedCallback {
    /**
     * This is the adapter whose rows are refreshed. BindingArrayAdapter's constructor creates this
     * callback and registers it on its own list.
     */
    public final BindingArrayAdapter adapter;

    public AdapterListChangedCallback(BindingArrayAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemRangeInserted(ObservableList newRouteKeys, int positionStart, int itemCount) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeRemoved(ObservableList newRouteKeys, int positionStart,
                                   int itemCount) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeChanged(ObservableList newRouteKeys,
                                   int positionStart, int itemCount) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeMoved(ObservableList newRouteKeys, int fromPosition, int toPosition,
                                 int itemCount) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onChanged(ObservableList o) {
        adapter.notifyDataSetChanged();
    }
}
