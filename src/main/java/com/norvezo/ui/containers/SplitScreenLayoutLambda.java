/*
 * Replays one SplitScreenLayout call when the Compose runtime restarts its scope. The invoke
 * method unboxes and ignores the incoming flag, then passes the stored weights and slots, the
 * stored changed mask with its lowest bit set through updateChangedFlags, and the stored defaults
 * mask.
 */
package com.norvezo.ui.containers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart block for SplitScreenLayout, called on the captured Scaffolds receiver with the earlier
 * floats and Function3 slots.
 */
public final class SplitScreenLayoutLambda implements Function2 {
    public final float leftWeight;
    public final float rightWeight;
    public final Scaffolds scaffolds;
    public final Function3 leftContent;
    public final Function3 rightContent;
    public final int changed;
    public final int defaults;

    public SplitScreenLayoutLambda(Scaffolds scaffolds, float leftWeight, Function3 leftContent, float rightWeight, Function3 rightContent, int changed, int defaults) {
        this.scaffolds = scaffolds;
        this.leftWeight = leftWeight;
        this.leftContent = leftContent;
        this.rightWeight = rightWeight;
        this.rightContent = rightContent;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        ((Integer) changedObject).intValue();
        // Arguments alternate weight and slot, left side first. Because leftWeight and rightWeight
        // are both floats, swapping them would compile and give each side the other's weight.
        this.scaffolds.SplitScreenLayout(this.leftWeight, this.leftContent, this.rightWeight, this.rightContent, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
