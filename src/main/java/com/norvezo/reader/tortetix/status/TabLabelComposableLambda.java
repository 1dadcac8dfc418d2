/*
 * Function2 content lambdas chosen by classId, where destination holds either the activity or a
 * tab entry depending on the id. Ids 0 and 1 cast destination to TorteTixStatusActivity and
 * forward the composer and changed flags to renderStatusContent or renderThemedContent. Any other
 * id renders the label of a TorteTixStatusDestination; TabsComposableLambda creates that case with
 * id 2 for each tab.
 */
package com.norvezo.reader.tortetix.status;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TabLabelComposableLambda implements Function2 {
    public final int classId;
    public final Object destination;

    public TabLabelComposableLambda(Object obj, int i) {
        this.classId = i;
        this.destination = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                return TorteTixStatusActivity.renderStatusContent((TorteTixStatusActivity) this.destination, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return TorteTixStatusActivity.renderThemedContent((TorteTixStatusActivity) this.destination, (Composer) obj, ((Integer) obj2).intValue());
            default:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // When the flags do not allow a skip, the label comes from resolving the entry's
                // getTabLabel as a string resource with the current composer. It is then passed to
                // Text as the only content.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1734103593, intValue, -1, "com.norvezo.reader.tortetix.status.TorteTixStatusScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TorteTixStatusActivity.kt:202)");
                    }
                    TextKt.Text_Nvy7gAk(StringResources_androidKt.stringResource(((TorteTixStatusDestination) this.destination).getTabLabel(), composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
