/*
 * Draws one Tab for each string in the tabs list. The selected tab is the one whose position
 * equals the index read from the shared mutable state. Each tab's click action is a
 * ScanIndexAction built from its position and that state and remembered per position, and its
 * label is a SpyTabLabel. The row keeps no data beyond the two captured references.
 */
package com.norvezo.reader.spy;

import androidx.compose.material3.TabKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.u0_2;

import com.norvezo.opticalscanner.activity.ScanIndexAction;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/* compiled from: SpyActivity.kt */
public final class SpyTabsRow implements Function2 {
    public final u0_2 selectedTab;
    public final List tabs;

    public SpyTabsRow(List list, u0_2 mutableState) {
        this.tabs = list;
        this.selectedTab = mutableState;
    }

    @Override
    public Object invoke(Object composer, Object num) {
        invoke((Composer) composer, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1016322047, i, -1, "com.norvezo.reader.spy.SpyActivity.SpyTabs.<anonymous>.<anonymous> (SpyActivity.kt:250)");
            }
            List list = this.tabs;
            u0_2 mutableState = this.selectedTab;
            int i2 = 0;
            for (Object obj : list) {
                int i3 = i2 + 1;
                // Guards against the int counter wrapping past Integer.MAX_VALUE into a negative
                // index, which throwIndexOverflow reports as an error.
                if (i2 < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                String str = (String) obj;
                // For tabs A, B and C with index 1 stored, only B gets true. An index outside 0 to
                // 2 selects no tab.
                boolean z = SpyActivity.selectedTabIndex(mutableState) == i2;
                composer.startReplaceGroup(-1633490746);
                // The action is rebuilt only when this position differs from the one remembered in
                // this slot, or when the slot is still empty. Otherwise clicks keep the same
                // object across recompositions.
                boolean changed = composer.changed(i2);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new ScanIndexAction(i2, mutableState);
                    composer.updateRememberedValue(rememberedValue);
                }
                composer.endReplaceGroup();
                TabKt.Tab_wqdebIU(z, (Function0) rememberedValue, null, false, ComposableLambdaKt.rememberComposableLambda(105349709, true, new SpyTabLabel(str), composer, 54), null, 0L, 0L, null, composer, 24576, 492);
                i2 = i3;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
