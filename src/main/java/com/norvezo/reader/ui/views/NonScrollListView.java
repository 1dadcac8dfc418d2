/*
 * ListView that sizes itself to its full content height instead of scrolling by overriding
 * onMeasure; the three constructors only forward to ListView.
 */
package com.norvezo.reader.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

public class NonScrollListView extends ListView {
    public NonScrollListView(Context context) {
        super(context);
    }

    public NonScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NonScrollListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure with the largest AT_MOST height so every row is laid out and the list never scrolls
        int heightSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, Integer.MIN_VALUE);
        // Integer.MIN_VALUE in the spec above is the bit pattern of MeasureSpec.AT_MOST, and the
        // shift keeps the size inside the 30 bits a MeasureSpec can hold.
        super.onMeasure(widthMeasureSpec, heightSpec);
        ViewGroup.LayoutParams params = getLayoutParams();
        // Writing the measured height into the layout params keeps later layout passes at that
        // height; this needs layout params to be set, as they are once the view has a parent.
        params.height = getMeasuredHeight();
    }
}
