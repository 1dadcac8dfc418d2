/*
 * Recomposes one of six TorteTix status composables from BravaRixScreensKt with a captured
 * TorteTixStatusCounts, chosen by selector. Selector 0 gives the grid, 1 the eyeball item, 2
 * partial, 3 fully read and 4 without GPS; any other value gives the candidates item. Each call
 * passes the captured flags, and the incoming changed argument is only unboxed.
 */
package com.norvezo.reader.bravarix.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.norvezo.reader.tortetix.status.TorteTixStatusCounts;

public final class BravaRixScreenPreviewContent implements Function2 {
    // Selects which composable invoke() recomposes.
    public final int selector;
    public final TorteTixStatusCounts state;
    public final int changedFlags;

    /**
     * Arguments arrive as counts, changed flags, then selector, while the fields are assigned
     * selector first. Keep the call-site order when constructing.
     */
    public BravaRixScreenPreviewContent(TorteTixStatusCounts torteTixStatusCounts, int i, int i2) {
        this.selector = i2;
        this.state = torteTixStatusCounts;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.selector;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // OR-ing 1 sets the lowest bit, the bit these composables pass to shouldExecute as
                // changed & 1. For example, captured flags 6 become 7 before updateChangedFlags
                // adjusts them for the restarted call.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                BravaRixScreensKt.TorteTixStatusGrid(this.state, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                BravaRixScreensKt.TorteTixEyeballItem(this.state, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                BravaRixScreensKt.TorteTixPartialItem(this.state, composer, updateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                BravaRixScreensKt.TorteTixFullyReadItem(this.state, composer, updateChangedFlags4);
                return Unit.INSTANCE;
            case 4:
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                BravaRixScreensKt.TorteTixWithoutGpsItem(this.state, composer, updateChangedFlags5);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                BravaRixScreensKt.TorteTixCandidatesItem(this.state, composer, updateChangedFlags6);
                return Unit.INSTANCE;
        }
    }
}
