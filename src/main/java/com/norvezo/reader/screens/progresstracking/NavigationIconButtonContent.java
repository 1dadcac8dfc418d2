/*
 * Builds the navigation IconButton for the top bar. Its click handler is an ActivityDialogActions
 * created for the activity and cached in the composition, and its icon is a shared lambda from
 * ProgressTrackingActivityComposables.
 */
package com.norvezo.reader.screens.progresstracking;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NavigationIconButtonContent implements Function2 {
    public final ProgressTrackingActivity activity;

    public NavigationIconButtonContent(ProgressTrackingActivity progressTrackingActivity) {
        this.activity = progressTrackingActivity;
    }

    /**
     * Bridges the untyped Function2 call to the typed overload, which does the work.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-571740593, changed, -1, "com.norvezo.reader.screens.progresstracking.ProgressTrackingActivity.onCreate.<anonymous>.<anonymous>.<anonymous> (ProgressTrackingActivity.kt:84)");
        }
        // A replace group gives the remembered slot a fixed place so the cached handler lines up
        // across recompositions.
        composer.startReplaceGroup(5004770);
        ProgressTrackingActivity progressTrackingActivity = this.activity;
        boolean changedInstance = composer.changedInstance(progressTrackingActivity);
        Object remembered = composer.rememberedValue();
        // The handler is rebuilt only when the activity instance changed or no value has been
        // stored yet. Otherwise every recomposition reuses the same Function0, so IconButton sees
        // a stable onClick.
        if (changedInstance || remembered == Composer.Companion.getEmpty()) {
            remembered = new ActivityDialogActions(progressTrackingActivity, 0);
            composer.updateRememberedValue(remembered);
        }
        composer.endReplaceGroup();
        // The remembered value is cast back to Function0 for onClick. The trailing ints are
        // Compose's changed and default bit masks for this call.
        IconButtonKt.IconButton((Function0) remembered, null, false, null, null, ProgressTrackingActivityComposables.INSTANCE.getLambda$412473772$TemetraReader_15_8_0_20251202_2716548_optRelease(), composer, 196608, 30);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
