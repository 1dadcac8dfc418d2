/*
 * Bridges an ObservableList to a BindingArrayAdapter: every callback, whether a whole-list change
 * or an insert, remove, move or range update, makes the owner call notifyDataSetChanged, so the
 * view redraws fully and the position arguments are ignored.
 */
package com.norvezo.reader.ui.adapter;

import androidx.databinding.ObservableList;

public final class DataSetChangeListener extends ObservableList.OnListChangedCallback {
    /**
     * Adapter told about each list change; set once in the constructor.
     */
    public final BindingArrayAdapter owner;

    public DataSetChangeListener(BindingArrayAdapter owner) {
        this.owner = owner;
    }

    @Override public final void onChanged(ObservableList sender) {
        this.owner.notifyDataSetChanged();
    }

    @Override public final void onItemRangeChanged(ObservableList sender, int positionStart, int itemCount) {
        this.owner.notifyDataSetChanged();
    }

    @Override public final void onItemRangeInserted(ObservableList sender, int positionStart, int itemCount) {
        this.owner.notifyDataSetChanged();
    }

    @Override public final void onItemRangeMoved(ObservableList sender, int fromPosition, int toPosition, int itemCount) {
        this.owner.notifyDataSetChanged();
    }

    @Override public final void onItemRangeRemoved(ObservableList sender, int positionStart, int itemCount) {
        this.owner.notifyDataSetChanged();
    }
}
