/*
 * Zero-argument callback that forwards its single captured target to one of three static
 * functions, chosen by variant, and returns that function's result.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.foundation.pager.PagerState;
import kotlin.jvm.functions.Function0;

public final class SyviVikActivityCallback implements Function0 {
    // Selects which of the merged lambda bodies runs.
    public final int variant;
    public final Object target;

    public SyviVikActivityCallback(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // The target's expected type depends on the variant: 0 and 1 cast it to SyviVikActivity
        // and any other value casts it to PagerState, so a mismatched pairing fails with
        // ClassCastException when invoked.
        Object target = this.target;
        switch (this.variant) {
            case 0:
                return SyviVikActivity.flatFileTransferCallback((SyviVikActivity) target);
            case 1:
                return SyviVikActivity.navigationCallback((SyviVikActivity) target);
            default:
                return GarsaRelHorizontalScrollKt$GarsaRelHorizontalPager$2$1.readPagerState((PagerState) target);
        }
    }
}
