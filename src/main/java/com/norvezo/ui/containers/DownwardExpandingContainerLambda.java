/*
 * Restart block for DownwardExpandingContainer. It captures the visibility, delay, expand and
 * contract durations, the content slot, and the change and default masks of one call, and repeats
 * that call when invoked with a Composer.
 */
package com.norvezo.ui.containers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class DownwardExpandingContainerLambda implements Function2 {
    public final Function2 content;
    public final long delay;
    public final int contractDuration;
    public final int expandDuration;
    public final boolean isVisible;
    public final int changed;
    public final int defaults;

    public DownwardExpandingContainerLambda(boolean isVisible, long delay, int expandDuration, int contractDuration, Function2 content, int changed, int defaults) {
        this.isVisible = isVisible;
        this.delay = delay;
        this.expandDuration = expandDuration;
        this.contractDuration = contractDuration;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        ((Integer) changedObject).intValue();
        // The incoming changed value is unboxed but unused. The replay uses the captured flags
        // with the lowest bit set, which Compose treats as a forced run of the restarted call.
        DownwardExpandingContainerKt.DownwardExpandingContainer(this.isVisible, this.delay, this.expandDuration, this.contractDuration, this.content, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
