/*
 * Singleton composable that draws the literal text "Resequence" as a medium label in the theme's
 * onPrimary colour, the same label style used for the add-meter and add-reading labels.
 */
package com.norvezo.reader.bravarix.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function2;
import com.norvezo.ui.primitives.PrimitiveLabels;

public final class ResequenceLabel implements Function2<Object, Object, Object> {
    public static final ResequenceLabel INSTANCE = new ResequenceLabel();

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // The skip check runs first, so a skipped pass neither traces nor draws.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(547778322, changed, -1, "com.norvezo.reader.bravarix.ui.ComposableSingletons$BravaRixScreensKt.lambda$547778322.<anonymous> (BravaRixScreens.kt:506)");
        }
        // The text is a fixed string rather than a resource lookup, so it is shown as is in every
        // locale; only the colour depends on the composer.
        PrimitiveLabels.INSTANCE.LabelMedium_sW7UJKQ("Resequence", androidx.compose.material3.MaterialTheme.INSTANCE.getColorScheme(composer, androidx.compose.material3.MaterialTheme.$stable).getOnPrimary_0d7_KjU(), null, null, composer, PrimitiveLabels.$stable << 12 | 6, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
