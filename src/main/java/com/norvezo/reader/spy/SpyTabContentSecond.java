/*
 * Content of another tab. It hands the captured SnapshotStateList, together with a modifier
 * companion, to the activity's SpyLinesList. The lambda keeps no other state, so what the tab
 * shows depends only on that list and the activity.
 */
package com.norvezo.reader.spy;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: SpyActivity.kt */
public final class SpyTabContentSecond implements Function2 {
    public final SpyActivity activity;
    /**
     * This class only holds the reference to the list and never changes it.
     */
    public final SnapshotStateList tabsList;

    public SpyTabContentSecond(SpyActivity spyActivity, SnapshotStateList snapshotStateList) {
        this.activity = spyActivity;
        this.tabsList = snapshotStateList;
    }

    @Override
    public Object invoke(Object composer, Object num) {
        invoke((Composer) composer, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1519170709, i, -1, "com.norvezo.reader.spy.SpyActivity.SpyTabs.<anonymous> (SpyActivity.kt:240)");
            }
            this.activity.SpyLinesList(androidx.compose.ui.s_2.Companion_2, this.tabsList, composer, 54, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        // Reached only when the low two bits of i equal 2 and the composer is skipping, which
        // leaves the previous output in place.
        composer.skipToGroupEnd();
    }
}
