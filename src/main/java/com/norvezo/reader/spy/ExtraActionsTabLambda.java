/*
 * Composable body that draws the activity's ExtraActionsTab for one tab of the spy screen. It
 * holds only the activity reference, and Compose runs it through the generic two-argument invoke.
 */
package com.norvezo.reader.spy;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: SpyActivity.kt */
public final class ExtraActionsTabLambda implements Function2 {
    public final SpyActivity activity;

    public ExtraActionsTabLambda(SpyActivity spyActivity) {
        this.activity = spyActivity;
    }

    @Override
    public Object invoke(Object composer, Object num) {
        invoke((Composer) composer, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // The body is skipped only when the low two bits of changed equal 2 and the composer
        // allows skipping. For example, changed 2 with skipping true jumps to skipToGroupEnd,
        // while changed 0 always draws the tab.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1963534645, changed, -1, "com.norvezo.reader.spy.SpyActivity.SpyTabs.<anonymous> (SpyActivity.kt:244)");
            }
            this.activity.ExtraActionsTab(composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
