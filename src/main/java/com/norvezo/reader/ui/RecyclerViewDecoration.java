/*
 * Paints a divider drawable beneath each child of a RecyclerView, spanning the list's width inside
 * its padding.
 */
package com.norvezo.reader.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;

    public RecyclerViewDecoration(Context context, int dividerId){
        divider = ContextCompat.getDrawable(context, dividerId);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();

        // Saving and restoring around the loop leaves the canvas state as the framework passed it.
        c.save();

        // paint divider lines between each recyclerview item
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The divider sits below the child's bottom margin and is as tall as the drawable's
            // intrinsic height: a child ending at 200 with margin 8 and a 2-pixel drawable gets
            // bounds 208 to 210.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
        c.restore();
    }
}
