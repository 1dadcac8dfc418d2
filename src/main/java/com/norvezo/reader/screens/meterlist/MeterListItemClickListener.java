/*
 * Turns an adapter row click into a RouteItem through the fragment's listAdapter and passes it to
 * the fragment's onItemClick, with a boolean flag fixed by the variant given at construction.
 */
package com.norvezo.reader.screens.meterlist;

import android.view.View;

import com.norvezo.common.ui.OnItemClickListener;

public final class MeterListItemClickListener implements OnItemClickListener {
    /**
     * Chosen once in the constructor; any value other than 0 behaves the same as 1.
     */
    public final int variant;
    public final MeterListFragment fragment;

    public MeterListItemClickListener(MeterListFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override // com.norvezo.common.ui.OnItemClickListener
    public final void onItemClick(View view, int position) {
        // Variant 0 passes false as the second argument, every other variant true.
        switch (this.variant) {
            case 0:
                this.fragment.onItemClick(this.fragment.listAdapter.getRouteItemByPosition(position), false);
                return;
            default:
                this.fragment.onItemClick(this.fragment.listAdapter.getRouteItemByPosition(position), true);
                return;
        }
    }
}
