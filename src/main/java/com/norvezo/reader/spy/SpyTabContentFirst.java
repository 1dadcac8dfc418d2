/*
 * Content of one tab. It draws the activity's MiuList, passing a modifier companion and the
 * snapshot collection captured at construction, so the list shows whatever that collection holds
 * when it recomposes.
 */
package com.norvezo.reader.spy;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.snapshots.w_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: SpyActivity.kt */
public final class SpyTabContentFirst implements Function2 {
    public final SpyActivity activity;
    /**
     * Despite its name, this field holds a snapshot collection, not an index. It is passed
     * straight to MiuList.
     */
    public final w_2 selectedTab;

    public SpyTabContentFirst(SpyActivity spyActivity, w_2 snapshotStateCollection) {
        this.activity = spyActivity;
        this.selectedTab = snapshotStateCollection;
    }

    @Override
    public Object invoke(Object composer, Object num) {
        invoke((Composer) composer, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Same skip rule as the other bodies: low bits equal to 2 plus a skipping composer means
        // nothing changed.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(650229548, i, -1, "com.norvezo.reader.spy.SpyActivity.SpyTabs.<anonymous> (SpyActivity.kt:236)");
            }
            this.activity.MiuList(androidx.compose.ui.s_2.Companion_2, this.selectedTab, composer, 54, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
