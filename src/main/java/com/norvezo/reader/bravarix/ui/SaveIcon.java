/*
 * Singleton composable that loads the filter_save drawable as an ImageVector, wraps it in a
 * remembered vector painter and draws it as an icon with the "Save" description.
 */
package com.norvezo.reader.bravarix.ui;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.VectorPainter;
import androidx.compose.ui.graphics.vector.VectorPainterKt;
import ui.icons.DrawableIds;
import kotlin.jvm.functions.Function2;
import resources.VectorResources;

public final class SaveIcon implements Function2<Object, Object, Object> {
    public static final SaveIcon INSTANCE = new SaveIcon();

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // The skip test comes first, so no resource load happens on a skipped pass.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1930774474, changed, -1, "com.norvezo.reader.bravarix.ui.ComposableSingletons$BravaRixScreensKt.lambda$-1930774474.<anonymous> (BravaRixScreens.kt:294)");
        }
        // The drawable is resolved through the composer, and rememberVectorPainter then keeps one
        // painter for this composition slot. Because a painter is passed, the painter overload of
        // Icon is called.
        IconKt.Icon_ww6aTOc_3(VectorPainterKt.rememberVectorPainter(VectorResources.vectorResource(ImageVector.Companion, DrawableIds.filter_save, composer, 6), composer, 0), "Save", null, 0L, composer, VectorPainter.$stable | 48, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
