/*
 * Frame layout that always measures itself and its children as a square, using one exact size for
 * both sides.
 */
package com.norvezo.reader.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SquareFrameLayout extends FrameLayout {

    public SquareFrameLayout(Context context) {
        super(context);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int newSize = widthSize;

        // An exact positive width wins, then an exact positive height, else the smaller size. For
        // example, width AT_MOST 400 and height AT_MOST 600 give 400, and width UNSPECIFIED 0 with
        // height EXACTLY 500 gives 500.
        if (widthMode == MeasureSpec.EXACTLY && widthSize > 0) {
            // Must be this size.
        } else if (heightMode == MeasureSpec.EXACTLY && heightSize > 0) {
            newSize = heightSize;
        } else if (widthSize < heightSize) {
            newSize = widthSize;
        } else {
            newSize = heightSize;
        }

        // The same EXACTLY spec goes to both dimensions, which forces the square; if both sizes
        // are 0 it measures 0 by 0.
        int newMeasureSpec = MeasureSpec.makeMeasureSpec(newSize, MeasureSpec.EXACTLY);
        super.onMeasure(newMeasureSpec, newMeasureSpec);
    }
}
