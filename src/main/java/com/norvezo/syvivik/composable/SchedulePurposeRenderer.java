/*
 * A composable callback that renders SchedulePurposeConfiguration again with the captured config,
 * controller and change flags. As a Function2, it takes a Composer and an Integer and returns
 * Unit.
 */
package com.norvezo.syvivik.composable;

public final class SchedulePurposeRenderer implements kotlin.jvm.functions.Function2 {
    // Selects which of the merged composable bodies runs.
    public final int $r8$classId;
    public final com.norvezo.syvivik.state.SchedulePurposeConfigState purposeConfig;
    public final com.norvezo.syvivik.viewmodel.SyviVikController $schedule;
    public final int $$changed;

    /**
     * Argument order matters: i is stored as the change flags and i1 as the kind.
     */
    public SchedulePurposeRenderer(com.norvezo.syvivik.state.SchedulePurposeConfigState schedulePurposeConfigState, com.norvezo.syvivik.viewmodel.SyviVikController syviVikController, int i, int i1) {
        this.$r8$classId = i1;
        this.purposeConfig = schedulePurposeConfigState;
        this.$schedule = syviVikController;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // All three branches make the same call, so kind does not change what is drawn.
        switch (this.$r8$classId) {
            case 0:
                ((Integer) obj2).intValue();
                // The captured flags have their lowest bit set before updateChangedFlags, and
                // SchedulePurposeConfiguration receives the result as its changed argument.
                SchedulePurposeHost.SchedulePurposeConfiguration(this.purposeConfig, this.$schedule, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return kotlin.Unit.INSTANCE;
            case 1:
                ((Integer) obj2).intValue();
                SchedulePurposeHost.SchedulePurposeConfiguration(this.purposeConfig, this.$schedule, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return kotlin.Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                SchedulePurposeHost.SchedulePurposeConfiguration(this.purposeConfig, this.$schedule, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
