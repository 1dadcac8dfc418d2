package com.norvezo.ui.containers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for DownwardExpandingContainer. Recomposition calls it again with the expanded
 * state, item id, move count and indentation captured at construction.
 */
public final class DownwardExpandingContainerContent implements Function2 {
    public final boolean $expanded;
    public final long $itemId;
    public final int $itemsToBeMoved;
    public final int $indentation;
    public final Function2 $header;
    public final int $$changed;
    public final int $$default;

    public DownwardExpandingContainerContent(boolean expanded, long itemId, int itemsToBeMoved, int indentation, Function2 header, int changed, int defaults) {
        this.$expanded = expanded;
        this.$itemId = itemId;
        this.$itemsToBeMoved = itemsToBeMoved;
        this.$indentation = indentation;
        this.$header = header;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The force bit is set so the repeat runs. $$default is passed unchanged, so defaulted
        // parameters stay defaulted.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        DownwardExpandingContainerKt.DownwardExpandingContainer(this.$expanded, this.$itemId, this.$itemsToBeMoved, this.$indentation, this.$header, composer, updateChangedFlags, this.$$default);
        return Unit.INSTANCE;
    }
}
