/*
 * Singleton composable that draws the list-set forward arrow, turned a quarter turn, with the
 * "Scroll to top" description; BravaRixLambdas wraps this instance in a shared composable lambda.
 */
package com.norvezo.reader.bravarix.ui;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.draw.RotateKt;
import forwardicons.ArrowForwardIcon;
import kotlin.jvm.functions.Function2;
import iconsets.ListIconSet;

public final class ScrollToTopIcon implements Function2<Object, Object, Object> {
    public static final ScrollToTopIcon INSTANCE = new ScrollToTopIcon();

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // A skipped pass keeps the earlier icon.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(62151849, changed, -1, "com.norvezo.reader.bravarix.ui.ComposableSingletons$MeterListKt.lambda$62151849.<anonymous> (MeterList.kt:189)");
        }
        // Compose rotation is clockwise for positive degrees, so -90 turns the arrow a quarter
        // turn counter-clockwise: an arrow drawn pointing right ends up pointing up.
        IconKt.Icon_ww6aTOc(ArrowForwardIcon.getArrowForward(ListIconSet.INSTANCE), "Scroll to top", RotateKt.rotate(androidx.compose.ui.Modifier.Companion_2, -90.0f), 0L, composer, 48, 8);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
