package com.norvezo.ui.containers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for DownwardExpandingContainer. Recomposition calls it again with the visibility,
 * delay, durations and content captured at construction.
 */
public final class DownwardExpandingContainerContent implements Function2 {
    public final boolean isVisible;
    public final long delay;
    public final int expandDuration;
    public final int contractDuration;
    public final Function2 content;
    public final int changed;
    public final int defaults;

    public DownwardExpandingContainerContent(boolean isVisible, long delay, int expandDuration, int contractDuration, Function2 content, int changed, int defaults) {
        this.isVisible = isVisible;
        this.delay = delay;
        this.expandDuration = expandDuration;
        this.contractDuration = contractDuration;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The force bit is set so the repeat runs. defaults is passed unchanged, so defaulted
        // parameters stay defaulted.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        DownwardExpandingContainerKt.DownwardExpandingContainer(this.isVisible, this.delay, this.expandDuration, this.contractDuration, this.content, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
