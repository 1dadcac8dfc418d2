/*
 * Wraps one action as a no-argument callback, and the action is picked by the kind code set at
 * construction. Kinds 0 and 1 treat the target as a SyviVikActivity and trigger back navigation.
 * Any other kind treats the target as a PagerState and returns what readPagerState gives for it.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.foundation.pager.PagerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityBackAction implements Function0 {
    public final int kind;
    public final Object target;

    public ActivityBackAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The cast of target depends on kind, so a kind that does not match the target type fails
        // with ClassCastException when invoked, not when constructed.
        switch (this.kind) {
            case 0:
                ((SyviVikActivity) this.target).onBackPressed();
                return Unit.INSTANCE;
            case 1:
                ((SyviVikActivity) this.target).getOnBackPressedDispatcher().onBackPressed();
                return Unit.INSTANCE;
            default:
                return GarsaRelHorizontalScrollKt$GarsaRelHorizontalPager$2$1.readPagerState((PagerState) this.target);
        }
    }
}
