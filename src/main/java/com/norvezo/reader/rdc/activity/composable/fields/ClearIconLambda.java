/*
 * Composable body that draws the captured vector painter as a gray icon, used as the content of
 * the clear button next to a date or time input. The generic two-argument invoke unboxes the
 * composer and the change bits, then hands them to the typed invoke. That method either skips, or
 * emits the icon between optional trace markers.
 */
package com.norvezo.reader.rdc.activity.composable.fields;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.vector.VectorPainter;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ClearIconLambda implements Function2 {
    /**
     * Fixed at construction, so a different painter needs a new lambda instance.
     */
    public final VectorPainter clearIcon;

    public ClearIconLambda(VectorPainter clearIcon) {
        this.clearIcon = clearIcon;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // When the low two bits of changed equal 2 and the composer reports that it may skip,
        // nothing is emitted again and the group's earlier output is kept.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    740731082,
                    changed,
                    -1,
                    "com.norvezo.reader.rdc.activity.composable.fields.ClearDateTimeInputTrailingIcon.<anonymous> (RenderDateField.kt:224)"
                );
            }

            // Color.Gray is a fixed color, so the tint does not follow any theme color.
            long gray_0d7_KjU = Color.Companion.getGray_0d7_KjU();
            int iconChanged = VectorPainter.$stable | 0xc30;
            IconKt.Icon_ww6aTOc_3(clearIcon, "", null, gray_0d7_KjU, composer, iconChanged, 4);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
