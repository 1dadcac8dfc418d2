/*
 * Shows a fixed menu string as a medium label in the theme's on-primary colour, with no decoration
 * passed. The object-typed invoke unboxes the composer and flags and forwards them.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import com.norvezo.ui.primitives.PrimitiveLabels;
import kotlin.jvm.functions.Function2;

/** Composable label for an entry of DefaultMenuItems. */
public final class MenuItemLabel implements Function2 {
    public final String text;

    public MenuItemLabel(String text) {
        this.text = text;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Number) p2).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // When the two low bits of changed equal 2 and the composer is skipping, the earlier
        // output is kept and the label is not redrawn.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Trace markers are written only while a composition trace is recording, and they must
        // stay paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1793634949, changed, -1,
                    "com.norvezo.syvivik.composable.MeterReadingScreenMenuItems.DefaultMenuItems.<anonymous> (MeterReadingScreenMenuItems.kt:44)");
        }
        PrimitiveLabels.INSTANCE.LabelMedium_sW7UJKQ(text, MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnPrimary_0d7_KjU(), null, null, composer, PrimitiveLabels.$stable << 12, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
