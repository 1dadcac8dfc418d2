package com.norvezo.syvivik.composable;

import androidx.compose.foundation.pager.PagerState;

import kotlin.jvm.functions.Function0;

/**
 * Variants 0 and 1 need target to be a SyviVikActivity. Any other variant needs a PagerState,
 * or the cast throws ClassCastException.
 */
public final class SyviVikActivityThunk implements Function0 {
    public final int variant;
    public final Object target;

    public SyviVikActivityThunk(Object delegate, int i) {
        this.variant = i;
        this.target = delegate;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        Object obj = this.target;
        switch (i) {
            case 0:
                return SyviVikActivity.primaryActivityAction((SyviVikActivity) obj);
            case 1:
                return SyviVikActivity.secondaryActivityAction((SyviVikActivity) obj);
            default:
                return GarsaRelHorizontalScrollKt$GarsaRelHorizontalPager$2$1.pageValue((PagerState) obj);
        }
    }
}
