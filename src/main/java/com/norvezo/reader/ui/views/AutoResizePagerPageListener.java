/*
 * On each page selection, requests a new layout pass for the bound AutoResizePager so it is
 * measured again for the newly selected page.
 */
package com.norvezo.reader.ui.views;

import androidx.viewpager.widget.ViewPager;

public final class AutoResizePagerPageListener extends ViewPager.SimpleOnPageChangeListener {
    public final AutoResizePager pager;

    public AutoResizePagerPageListener(AutoResizePager pager) {
        this.pager = pager;
    }

    @Override
    public void onPageSelected(int pos) {
        pager.requestLayout();
    }
}
