/*
 * Singleton composable lambda for the switches. When it runs, it reads the circle shape from
 * RoundedCornerShapeKt and emits nothing else; the rest only handles tracing and skipping.
 */
package com.norvezo.ui.primitives;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchCircleShapeLambda implements Function2 {
    public static final SwitchCircleShapeLambda INSTANCE = new SwitchCircleShapeLambda();

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        // The group is skipped only when the low two bits of $changed equal 2 and the composer is
        // skipping. For example, $changed = 6 gives 2 and skips, while $changed = 4 gives 0 and
        // runs.
        if (($changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-362159689, $changed, -1, "com.norvezo.ui.primitives.ComposableSingletons$SwitchesKt.lambda$-362159689.<anonymous> (Switches.kt:84)");
            }
            RoundedCornerShapeKt.getCircleShape();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
    }
}
