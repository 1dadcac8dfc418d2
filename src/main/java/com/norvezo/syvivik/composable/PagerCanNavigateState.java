/*
 * Answers whether the pager may navigate, based on whether a page swipe is in progress and on a
 * stored page offset compared with the reading state's mid value.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.foundation.pager.PagerState;

import com.norvezo.syvivik.viewmodel.syvivik.DeferrableMeterReadingState;

public final class PagerCanNavigateState implements kotlin.jvm.functions.Function0<Boolean> {

    public final PagerState pagerState;
    public final androidx.compose.runtime.MutableIntState pageOffsetState;
    public final androidx.compose.runtime.State readingState;
    public final int pageIndex;

    public PagerCanNavigateState(PagerState pagerState, androidx.compose.runtime.MutableIntState pageOffsetState, androidx.compose.runtime.State readingState, int pageIndex) {
        this.pagerState = pagerState;
        this.pageOffsetState = pageOffsetState;
        this.readingState = readingState;
        this.pageIndex = pageIndex;
    }

    @Override
    public final Boolean invoke() {
        // Treats the pager as moving only when the offset fraction's magnitude exceeds 0.0001,
        // which absorbs float noise near a settled page.
        boolean z = java.lang.Math.abs(pagerState.getCurrentPageOffsetFraction()) > 1.0E-4f;
        int intValue = pageOffsetState.getIntValue();

        // While moving, the result is true for any pageIndex but 1; when settled it needs a
        // positive offset that differs from getMid, so offset 3 with mid 3 gives false, and offset
        // 0 gives false whatever mid is.
        return z ? pageIndex != 1 : intValue > 0 && intValue != ((DeferrableMeterReadingState) readingState.getValue()).getMid();
    }

}
