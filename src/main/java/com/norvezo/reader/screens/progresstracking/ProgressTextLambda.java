/*
 * Composable content that shows the progress_tracking string resource as plain Text with no
 * explicit colour. ProgressTrackingComposables wraps its single instance as progressTextLambda
 * under key -840967363, the same key given to the trace call.
 */
package com.norvezo.reader.screens.progresstracking;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.norvezo.reader.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressTextLambda implements Function2 {
    public static final ProgressTextLambda instance = new ProgressTextLambda();

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer parameter, int i) {
        // When the low two bits of the change mask are 2 and the composer may skip, the earlier
        // text stays and no string lookup happens.
        if ((i & 3) == 2 && parameter.getSkipping()) {
            parameter.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-840967363, i, -1, "com.norvezo.reader.screens.progresstracking.ComposableSingletons$ProgressTrackingKt.lambda$-840967363.<anonymous> (ProgressTracking.kt:389)");
        }
        TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.progress_tracking, parameter, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, parameter, 0, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
