package com.norvezo.ui.containers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/**
 * Restart block for DownwardExpandingContainer. It holds the exact arguments of the earlier call.
 */
public final class DownwardExpandingContainerLambda implements Function2 {
    public final Function2 $downwardContent;
    public final long $expansionIndicatorColor;
    public final int $maxContentItems;
    public final int $minContentItems;
    public final boolean $state;
    public final int $$changed;
    public final int $$default;

    public DownwardExpandingContainerLambda(boolean state, long expansionIndicatorColor, int minContentItems, int maxContentItems, Function2 downwardContent, int changed, int defaults) {
        this.$state = state;
        this.$expansionIndicatorColor = expansionIndicatorColor;
        this.$minContentItems = minContentItems;
        this.$maxContentItems = maxContentItems;
        this.$downwardContent = downwardContent;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        ((Integer) changedObject).intValue();
        // The incoming changed value is unboxed and dropped. The captured flags, forced by their
        // low bit, and the defaults mask are reused, so defaulted parameters stay defaulted.
        DownwardExpandingContainerKt.DownwardExpandingContainer(this.$state, this.$expansionIndicatorColor, this.$minContentItems, this.$maxContentItems, this.$downwardContent, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
