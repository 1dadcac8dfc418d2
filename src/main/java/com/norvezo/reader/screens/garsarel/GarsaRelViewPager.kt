/*
 * A ViewPager whose drag paging can be switched off at runtime through enableSwiping.
 */
package com.norvezo.reader.screens.garsarel

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class GarsaRelViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

  var enableSwiping = true

  override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
    return if (enableSwiping) {
      super.onInterceptTouchEvent(ev)
    } else {
      // Returning false leaves the event to child views and keeps the pager from starting a drag.
      false
    }
  }

  override fun onTouchEvent(ev: MotionEvent?): Boolean {
    return if (enableSwiping) {
      super.onTouchEvent(ev)
    } else {
      false
    }
  }
}
