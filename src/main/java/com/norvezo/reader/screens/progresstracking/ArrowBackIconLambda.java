/*
 * Composable content that draws a white back-arrow icon, with its content description read from
 * the back string resource. ProgressTrackingActivityComposables wraps the single shared instance
 * under key 412473772, the same key this code passes to its trace call.
 */
package com.norvezo.reader.screens.progresstracking;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.res.StringResources_androidKt;

import com.norvezo.reader.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ArrowBackIconLambda implements Function2 {
    /**
     * The class has no fields, so one shared instance can serve every caller.
     */
    public static final ArrowBackIconLambda instance = new ArrowBackIconLambda();

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer parameter, int i) {
        // When the low two bits of the change mask equal 2 and the composer allows skipping,
        // nothing is emitted and the previous output stays in place.
        if ((i & 3) == 2 && parameter.getSkipping()) {
            parameter.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(412473772, i, -1, "com.norvezo.reader.screens.progresstracking.ComposableSingletons$ProgressTrackingActivityKt.lambda$412473772.<anonymous> (ProgressTrackingActivity.kt:85)");
        }
        IconKt.Icon_ww6aTOc(c0.a_2.getArrowBack(a0.d_2.INSTANCE.getDefault()), StringResources_androidKt.stringResource(R.string.back, parameter, 6), null, Color.Companion.getWhite_0d7_KjU(), parameter, 3072, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
