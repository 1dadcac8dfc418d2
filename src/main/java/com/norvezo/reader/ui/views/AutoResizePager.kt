/*
 * ViewPager that grows to its tallest child's height and can have swipe gestures turned off. Both
 * constructors register an AutoResizePagerPageListener on the pager itself. onMeasure measures
 * every child with unbounded height and fixes the pager's height to the largest result.
 * swipingEnabled gates both touch interception and touch handling, so when it is false the pager
 * ignores drags entirely.
 */
package com.norvezo.reader.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class AutoResizePager : ViewPager {
    var swipingEnabled = true

    constructor(context: Context) : super(context) {
        addOnPageChangeListener(AutoResizePagerPageListener(this))
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        addOnPageChangeListener(AutoResizePagerPageListener(this))
    }

    // Sizes the pager to the height of its tallest child.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var maxHeight = 0
        for (i in 0 until childCount) {
            val view = getChildAt(i)
            // Unspecified height lets each child report its natural height instead of being capped
            // by the pager's own height spec.
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            val height = view.measuredHeight
            if (height > maxHeight) {
                maxHeight = height
            }
        }
        val h = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, h)
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (swipingEnabled) {
            super.onInterceptTouchEvent(event)
        } else false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (swipingEnabled) {
            super.onTouchEvent(event)
        } else false
    }
}
