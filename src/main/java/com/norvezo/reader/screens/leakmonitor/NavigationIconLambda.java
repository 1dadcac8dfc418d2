/*
 * Emits the top bar's navigation IconButton. Its content is the shared back-arrow lambda, and a
 * click closes the activity through a LeakMonitorActionHandler with action 0. The handler is
 * remembered inside a replace group, so the same object is reused across recompositions as long as
 * the activity instance is unchanged.
 */
package com.norvezo.reader.screens.leakmonitor;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

public final class NavigationIconLambda implements kotlin.jvm.functions.Function2 {
    public final LeakMonitorActivity activity;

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
            ComposerKt.traceEventStart(-37803122, changed, -1, "com.norvezo.reader.screens.leakmonitor.LeakMonitorActivity.LeakMonitorLayout.<anonymous>.<anonymous> (LeakMonitorActivity.kt:89)");
        }
        composer.startReplaceGroup(5004770);
        // changedInstance compares the activity with the one recorded at the last composition; a
        // different instance forces a new handler.
        boolean invalid = composer.changedInstance(this.activity);
        Object remembered = composer.rememberedValue();
        // The empty marker means the slot has never been written, as on the first composition.
        if (invalid || remembered == Composer.Companion.getEmpty()) {
            remembered = new LeakMonitorActionHandler(this.activity, 0);
            composer.updateRememberedValue(remembered);
        }
        kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) remembered;
        // Closes the group opened by startReplaceGroup; the two must stay paired around the
        // remember logic.
        composer.endReplaceGroup();
        // The content lambda fetched here carries the same number as BackIconLambda's trace key.
        IconButtonKt.IconButton(onClick, null, false, null, null, LeakMonitorComposables.INSTANCE.getLambda$1780964203$TemetraReader_15_8_0_20251202_2716548_optRelease(), composer, 196608, 30);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    public NavigationIconLambda(LeakMonitorActivity activity) {
        this.activity = activity;
    }
}
