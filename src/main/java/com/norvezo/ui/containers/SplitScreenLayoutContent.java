/*
 * Restart lambda for Scaffolds.SplitScreenLayout: it keeps the receiver, both side weights, both
 * content lambdas and the flag words of one call. Whenever the composer invokes it, it reruns the
 * layout on that receiver with the same values.
 */
package com.norvezo.ui.containers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SplitScreenLayoutContent implements Function2 {
    public final Scaffolds scaffolds;
    public final float leftSideWeight;
    public final Function3 leftSideContent;
    public final float rightSideWeight;
    public final Function3 rightSideContent;
    public final int changed;
    public final int defaults;

    public SplitScreenLayoutContent(Scaffolds scaffolds, float leftSideWeight, Function3 leftSideContent, float rightSideWeight, Function3 rightSideContent, int changed, int defaults) {
        this.scaffolds = scaffolds;
        this.leftSideWeight = leftSideWeight;
        this.leftSideContent = leftSideContent;
        this.rightSideWeight = rightSideWeight;
        this.rightSideContent = rightSideContent;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming flags are dropped and the stored word gets its lowest bit set, so 10
        // becomes 11. The defaults word stays as first given, so defaulted weights stay defaulted.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        this.scaffolds.SplitScreenLayout(this.leftSideWeight, this.leftSideContent, this.rightSideWeight, this.rightSideContent, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
