/*
 * Renders the activity's current title as white 18 sp text for the top app bar's title slot.
 */
package com.norvezo.reader.screens.progresstracking;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitleContent implements Function2 {
    public final ProgressTrackingActivity activity;

    public TitleContent(ProgressTrackingActivity progressTrackingActivity) {
        this.activity = progressTrackingActivity;
    }

    /**
     * Adapts the untyped call to the typed invoke and always yields Unit.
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
            ComposerKt.traceEventStart(-924397107, changed, -1, "com.norvezo.reader.screens.progresstracking.ProgressTrackingActivity.onCreate.<anonymous>.<anonymous>.<anonymous> (ProgressTrackingActivity.kt:77)");
        }
        // getTitle() is an ordinary Activity call, not Compose state. A title change therefore
        // shows only when something else recomposes this lambda.
        String title = this.activity.getTitle().toString();
        // Packs 18 sp into a long TextUnit for the fontSize argument.
        long sp = TextUnitKt.getSp(18);
        // Only text, color and fontSize are supplied. The mask 131058 marks every other parameter
        // as default.
        TextKt.Text__4IGK_g(title, null, Color.Companion.getWhite_0d7_KjU(), sp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
