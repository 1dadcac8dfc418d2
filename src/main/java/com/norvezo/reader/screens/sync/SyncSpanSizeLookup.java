/*
 * Sets grid cell widths for the invalid-photos adapter: items of view type 1 span two columns and
 * all other types span one.
 */
package com.norvezo.reader.screens.sync;

import androidx.recyclerview.widget.GridLayoutManager;

import com.norvezo.reader.ui.adapter.InvalidPhotosAdapter;

public final class SyncSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final InvalidPhotosAdapter adapter;

    public SyncSpanSizeLookup(InvalidPhotosAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getSpanSize(int position) {
        // For example, a type 1 header gets 2, while type 0 or 2 gets 1.
        return adapter.getItemViewType(position) != 1 ? 1 : 2;
    }
}
