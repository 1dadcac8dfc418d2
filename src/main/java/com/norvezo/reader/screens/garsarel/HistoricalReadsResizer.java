package com.norvezo.reader.screens.garsarel;

import android.os.Handler;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Posted runnable that enlarges the historical reads list when it was laid out too short to show
 * its items.
 */
public final class HistoricalReadsResizer implements Runnable {
    public final Handler handler;
    public final RecyclerView recyclerView;
    public final GarsaRelFragment fragment;

    public HistoricalReadsResizer(GarsaRelFragment garsaRelFragment, RecyclerView recyclerView, Handler handler) {
        this.fragment = garsaRelFragment;
        this.recyclerView = recyclerView;
        this.handler = handler;
    }

    @Override
    public final void run() {
        RecyclerView recyclerView = this.recyclerView;
        Handler handler = this.handler;
        try {
            // px to dp: 300 px at 480 dpi gives 300 * 160 / 480 = 100 dp.
            int densityDpi = this.fragment.requireContext().getResources().getDisplayMetrics().densityDpi;
            // Current height converted from px to dp
            int heightDp = recyclerView.getHeight() * DisplayMetrics.DENSITY_DEFAULT / densityDpi;
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter != null) {
                // Only lists at or under 150 dp are resized. Taller lists, a missing adapter and
                // an empty adapter are all left as they are.
                if (heightDp <= 150) {
                    GarsaRelFragment.log.debug("Fixing HistoricalReadsHeight. InitialHeightDp: " + heightDp);
                    int itemCount = adapter.getItemCount();
                    if (itemCount != 0) {
                        // Allows 150 dp per item, converted to px. For example, 3 items at 480 dpi
                        // give 3 * 150 * 480 / 160 = 1350 px. Multiplying before dividing keeps
                        // integer precision.
                        int newHeight = itemCount * 150 * densityDpi / DisplayMetrics.DENSITY_DEFAULT;
                        recyclerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, newHeight));
                        // Posted so the children are laid out under the new height before
                        // LayoutRunnable sums their real heights.
                        handler.post(new LayoutRunnable(recyclerView, 0));
                        return;
                    }
                }
            }
        } catch (IllegalStateException e) {
            GarsaRelFragment.log.error("Unable to resize historic reads recycler due to missing context", e);
        }
    }
}
