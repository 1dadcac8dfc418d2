/*
 * Draws a horizontal divider drawable under each visible child of a RecyclerView, spanning the
 * list's width inside its left and right padding.
 */
package app.ui.photo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import compat.ColorUtils;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public final Drawable divider;

    public DividerItemDecoration(Context context, int resId) {
        divider = ColorUtils.getDrawable(context, resId);
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // The canvas is saved before the loop and restored after it, so its state is back as
        // before for anything drawn later.
        canvas.save();
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider starts just below the child's bottom margin and is as tall as the
            // drawable's intrinsic height. For example, a child ending at 120 with margin 8 and a
            // 2-pixel drawable gets a divider from 128 to 130.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
        canvas.restore();
    }
}
