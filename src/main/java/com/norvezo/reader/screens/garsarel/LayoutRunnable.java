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

    public LayoutRunnable(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void run() {
        int childIndex = 0;
        Object target = this.target;
        switch (this.variant) {
            case 0:
                // Resize the list to the summed height of its children
                RecyclerView recyclerView = (RecyclerView) target;
                // Only the children currently laid out are summed, not every adapter item. With no
                // children the height becomes 0.
                int childCount = recyclerView.getChildCount();
                int totalHeight = 0;
                while (childIndex < childCount) {
                    totalHeight += recyclerView.getChildAt(childIndex).getHeight();
                    childIndex++;
                }
                recyclerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, totalHeight));
                return;
            default:
                ((GarsaRelFragment) target).binding.scroll.smoothScrollTo(0, 0);
                return;
        }
    }
}
