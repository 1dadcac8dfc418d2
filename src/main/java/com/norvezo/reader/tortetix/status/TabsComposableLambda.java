/*
 * Compose lambdas for the status screen's tab row and its failures destination, chosen by classId.
 * Ids 0 and 1 both call TorteTixStatusActivityKt.FailuresDestination again with the stored w9.e
 * object and the saved value as changed flags. The default id walks
 * TorteTixStatusDestination.getEntries() and draws one Tab per entry. In that case value is the
 * position of the selected tab and selectedIndex holds an androidx.navigation.v_2.
 */
package com.norvezo.reader.tortetix.status;

import androidx.compose.material3.TabKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import com.norvezo.ui.theme.semantics.SemanticsUtilsKt;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TabsComposableLambda implements Function2 {
    public final int classId;
    public final int value;
    public final Object selectedIndex;

    /**
     * Fixing classId to 2 means this constructor always leads to the tab row branch.
     */
    public TabsComposableLambda(int i, androidx.navigation.v_2 obj) {
        this.classId = 2;
        this.value = i;
        this.selectedIndex = obj;
    }

    public TabsComposableLambda(w9.e obj, int i, int i2) {
        this.classId = i2;
        this.selectedIndex = obj;
        this.value = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean changed;
        Object rememberedValue;
        boolean changed2;
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // value | 1 sets the force bit so the restarted call runs instead of skipping, and
                // updateChangedFlags adjusts the saved flags for that call.
                TorteTixStatusActivityKt.FailuresDestination((w9.e) this.selectedIndex, composer, RecomposeScopeImplKt.updateChangedFlags(this.value | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                TorteTixStatusActivityKt.FailuresDestination((w9.e) this.selectedIndex, composer2, RecomposeScopeImplKt.updateChangedFlags(this.value | 1));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer3.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1721783944, intValue, -1, "com.norvezo.reader.tortetix.status.TorteTixStatusScreen.<anonymous>.<anonymous>.<anonymous> (TorteTixStatusActivity.kt:192)");
                    }
                    int i = 0;
                    // i counts entries from 0 and is compared with value, so only the entry at
                    // position value is selected, and none is if value is out of range.
                    // throwIndexOverflow fires if the counter wraps negative.
                    for (final TorteTixStatusDestination torteTixStatusDestination : TorteTixStatusDestination.getEntries()) {
                        int i2 = i + 1;
                        if (i < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }
                        boolean z = this.value == i;
                        androidx.navigation.v_2 navController = (androidx.navigation.v_2) this.selectedIndex;
                        // The click action is rebuilt only when the v_2 instance or the entry's
                        // ordinal changes. Otherwise the remembered DestinationNavigationAction
                        // with id 2 is reused.
                        changed2 = composer3.changedInstance(navController) | composer3.changed(torteTixStatusDestination.ordinal());
                        Object rememberedValue3 = composer3.rememberedValue();
                        if (changed2 || rememberedValue3 == Composer.Companion.getEmpty()) {
                            rememberedValue3 = new DestinationNavigationAction(2, navController, torteTixStatusDestination);
                            composer3.updateRememberedValue(rememberedValue3);
                        }
                        Function0 action = (Function0) rememberedValue3;
                        Modifier modifier = Modifier.Companion;
                        // The semantics lambda depends only on the ordinal, so that is its only
                        // key. It is applied through debugSemantics on a plain Modifier.
                        changed = composer3.changed(torteTixStatusDestination.ordinal());
                        rememberedValue = composer3.rememberedValue();
                        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                            rememberedValue = new DestinationSemanticsLambda(torteTixStatusDestination, 0);
                            composer3.updateRememberedValue(rememberedValue);
                        }
                        // Each Tab gets a TabLabelComposableLambda with id 2 as its label. The
                        // remember calls above must run in the same order on every pass, because
                        // the composer matches remembered values by position.
                        TabKt.Tab_wqdebIU(z, action, SemanticsUtilsKt.debugSemantics(modifier, (Function1) rememberedValue), false, ComposableLambdaKt.rememberComposableLambda(-1734103593, true, new TabLabelComposableLambda(torteTixStatusDestination, 2), composer3, 54), null, 0L, 0L, null, composer3, 24576, 488);
                        i = i2;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
