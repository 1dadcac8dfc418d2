/*
 * Restarts one of three ProgressTrackingScreen text composables with the captured string, modifier
 * and two masks. classId 0 re-calls ProgressValueText, 1 re-calls SelectablePhoneText, and any
 * other value re-calls ProgressTitleText, each on the same screen instance.
 */
package com.norvezo.syvivik.composable;

public final class ProgressTrackingSectionInvoker implements kotlin.jvm.functions.Function2 {
    /**
     * Passed by the caller rather than fixed per constructor, so a value outside 0 and 1, such as
     * 2 or -1, still reaches ProgressTitleText.
     */
    public final int classId;
    public final int $changed;
    /**
     * Second mask, passed untouched as the last argument; only $changed gets bit 0 set before the
     * call.
     */
    public final int $changed1;
    public final String $description;
    public final androidx.compose.ui.Modifier $modifier;
    public final ProgressTrackingScreen screen;

    public ProgressTrackingSectionInvoker(ProgressTrackingScreen progressTrackingScreen, String description, androidx.compose.ui.Modifier modifier, int changed, int changed1, int classId) {
        this.classId = classId;
        this.screen = progressTrackingScreen;
        this.$description = description;
        this.$modifier = modifier;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // The int from Compose is discarded; the restarted call receives the captured
                // $changed with bit 0 set and normalized by updateChangedFlags.
                int iUpdateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                this.screen.ProgressValueText(this.$description, this.$modifier, composer, iUpdateChangedFlags, this.$changed1);
                return kotlin.Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                this.screen.SelectablePhoneText(this.$description, this.$modifier, composer2, iUpdateChangedFlags2, this.$changed1);
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                this.screen.ProgressTitleText(this.$description, this.$modifier, composer3, iUpdateChangedFlags3, this.$changed1);
                return kotlin.Unit.INSTANCE;
        }
    }
}
