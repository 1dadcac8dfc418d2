/*
 * Feeds a ViewPager with views that already exist in the activity's layout, one page per view id
 * in pages, looked up rather than inflated.
 */
package com.norvezo.reader

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

class ActivityPageAdapter(
    val activity: Activity,
    val pages: IntArray,
) : PagerAdapter() {
    override fun getCount(): Int {
        return pages.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The found view is also the page key, so the identity check in isViewFromObject matches
        // it.
        return activity.findViewById<View>(pages[position])
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Nothing to remove.
    }

}
