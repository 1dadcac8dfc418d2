/*
 * Routes a click on a meter list row to one of the adapter's two listeners, chosen by the type
 * fixed at construction. Type 0 uses the item click listener and every other value uses the
 * more-detail listener. Both get the holder's content layout and route item position.
 */
package com.norvezo.reader.screens.meterlist.adapters;

import android.view.View;

import com.norvezo.common.ui.OnItemClickListener;

public final class MeterItemClickListener implements View.OnClickListener {
    public final int type;
    public final MeterListViewHolder viewHolder;

    public MeterItemClickListener(MeterListViewHolder meterListViewHolder, int i) {
        this.type = i;
        this.viewHolder = meterListViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Listeners are fetched from the adapter at click time, so one set or cleared later still
        // applies; a null listener turns the click into a no-op.
        switch (this.type) {
            case 0: {
                MeterListViewHolder holder = this.viewHolder;
                OnItemClickListener clickListener = holder.meterListAdapter.getItemClickListener();
                if (clickListener != null) {
                    clickListener.onItemClick(holder.contentLayout, holder.routeItemPosition);
                    return;
                }
                return;
            }
            default: {
                MeterListViewHolder holder = this.viewHolder;
                OnItemClickListener clickListener2 = holder.meterListAdapter.getMoreDetailClickListener();
                if (clickListener2 != null) {
                    clickListener2.onItemClick(holder.contentLayout, holder.routeItemPosition);
                    return;
                }
                return;
            }
        }
    }
}
