/*
 * Draws the date picker's calendar icon as a shared composable body, reached through the single
 * INSTANCE that DatePickerLambdaHolder wraps.
 */
package com.norvezo.reader.ui.compose;

import androidx.compose.material.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.PainterResources_androidKt;

import com.norvezo.reader.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DatePickerIconLambda implements Function2 {
    public static final DatePickerIconLambda INSTANCE = new DatePickerIconLambda();

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Adapts the untyped Function2 call by unboxing the second argument to the changed-flags
        // int.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skips when the low two bits equal 2 and the composer allows skipping. For example,
        // changed 6 gives 6 & 3 = 2, so the whole group is skipped instead of redrawn.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1087178460, i, -1, "com.norvezo.reader.ui.compose.ComposableSingletons$DatePickerKt.lambda$1087178460.<anonymous> (DatePicker.kt:63)");
        }
        // Loads ic_calendar as a painter inside the current composition and hands it to the
        // Material Icon composable.
        IconKt.Icon_ww6aTOc_3(PainterResources_androidKt.painterResource(R.drawable.ic_calendar, composer, 6), null, null, 0L, composer, 48, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
