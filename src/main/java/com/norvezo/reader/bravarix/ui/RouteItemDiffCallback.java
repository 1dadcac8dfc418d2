/*
 * Gives DiffUtil the sizes of two route item id arrays and compares positions by the route item id
 * stored at each one.
 */
package com.norvezo.reader.bravarix.ui;

import com.norvezo.domain.ImmutableRouteItemIdArray;

import androidx.recyclerview.widget.DiffUtil;

public final class RouteItemDiffCallback extends DiffUtil.Callback {
    public final ImmutableRouteItemIdArray newItems;
    public final ImmutableRouteItemIdArray oldItems;

    /**
     * Arguments come old first, then new, even though the fields are declared new first.
     */
    public RouteItemDiffCallback(ImmutableRouteItemIdArray oldItems, ImmutableRouteItemIdArray newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        // Contents are judged with the same id comparison as identity, so a row whose id is
        // matched across the two lists never reports a content change.
        return this.oldItems.getRouteItemId(oldPosition) == this.newItems.getRouteItemId(newPosition);
    }

    @Override
    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        // Two positions count as the same item only when their route item ids compare equal with
        // ==.
        return this.oldItems.getRouteItemId(oldPosition) == this.newItems.getRouteItemId(newPosition);
    }

    @Override
    public int getNewListSize() {
        return this.newItems.getSize();
    }

    @Override
    public int getOldListSize() {
        return this.oldItems.getSize();
    }
}
