package com.norvezo.reader.screens.garsarel;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Runnable with two roles. Variant 0 expects a RecyclerView as target; any other variant expects
 * the GarsaRelFragment.
 */
public final class LayoutRunnable implements Runnable {
    public final int variant;
    public final Object target;

    public LayoutRunnable(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = 0;
        int i2 = this.variant;
        Object obj = this.target;
        switch (i2) {
            case 0:
                // Resize the list to the summed height of its children
                RecyclerView recyclerView = (RecyclerView) obj;
                // Only the children currently laid out are summed, not every adapter item. With no
                // children the height becomes 0.
                int childCount = recyclerView.getChildCount();
                int i3 = 0;
                while (i < childCount) {
                    i3 += recyclerView.getChildAt(i).getHeight();
                    i++;
                }
                recyclerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, i3));
                return;
            default:
                ((GarsaRelFragment) obj).binding.scroll.smoothScrollTo(0, 0);
                return;
        }
    }
}
