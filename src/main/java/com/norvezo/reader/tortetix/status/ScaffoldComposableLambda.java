/*
 * Compose content for the status screen's top bar, with classId choosing the branch. Id 0 draws
 * ScaffoldContainers.DefaultTopScaffold, titled with R.string.background_reading. It also passes a
 * remembered ScaffoldComposableLambda that has id 1 and the same onBack. Id 1 draws an IconButton
 * that calls onBack and shows the icon lambda shared from ComposableSingletons. onBack reaches the
 * button click unchanged.
 */
package com.norvezo.reader.tortetix.status;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.norvezo.reader.R;
import com.norvezo.ui.containers.ScaffoldContainers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScaffoldComposableLambda implements Function2 {
    public final int classId;
    public final Function0 onBack;

    public ScaffoldComposableLambda(Function0 action, int i) {
        this.classId = i;
        this.onBack = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // shouldExecute runs the body unless the low changed bits report unchanged inputs
                // and skipping is allowed. In the skip branch, skipToGroupEnd keeps the composer's
                // group positions consistent.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Trace start and end are each guarded by the same isTraceInProgress check, so
                    // they stay paired.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(975045653, intValue, -1, "com.norvezo.reader.tortetix.status.TorteTixStatusScreen.<anonymous> (TorteTixStatusActivity.kt:163)");
                    }
                    // The inner lambda is remembered under -19999876, the same key its own trace
                    // event uses. It is therefore reused across recompositions rather than
                    // rebuilt.
                    ScaffoldContainers.INSTANCE.DefaultTopScaffold(StringResources_androidKt.stringResource(R.string.background_reading, composer, 6), null, ComposableLambdaKt.rememberComposableLambda(-19999876, true, new ScaffoldComposableLambda(this.onBack, 1), composer, 54), composer, 3456, 2);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-19999876, intValue2, -1, "com.norvezo.reader.tortetix.status.TorteTixStatusScreen.<anonymous>.<anonymous> (TorteTixStatusActivity.kt:166)");
                    }
                    Function2 navigateUpIcon = ComposableSingletons.INSTANCE.getLambda$_341438434$s_TemetraReader_16_8_0_20261102_3196247_originalOptRelease();
                    IconButtonKt.IconButton(this.onBack, null, false, null, null, null, navigateUpIcon, composer2, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
