/*
 * Singleton composable that draws the default-style back arrow through a remembered vector
 * painter, with the content description "Back" for accessibility services.
 */
package com.norvezo.reader.bravarix.ui;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.vector.VectorPainter;
import androidx.compose.ui.graphics.vector.VectorPainterKt;
import kotlin.jvm.functions.Function2;
import iconsets.IconStyle;
import vectoricons.ArrowBackIcon;

public final class BackArrowIcon implements Function2<Object, Object, Object> {
    public static final BackArrowIcon INSTANCE = new BackArrowIcon();

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Skipping returns before the trace check, so nothing is drawn and no trace event is
        // emitted.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1041870159, changed, -1, "com.norvezo.reader.bravarix.ui.ComposableSingletons$BravaRixScreensKt.lambda$-1041870159.<anonymous> (BravaRixScreens.kt:112)");
        }
        // rememberVectorPainter keeps the painter across recompositions instead of rebuilding it.
        // That is why the painter overload of Icon is called here, while the MoreVert icons pass
        // their ImageVector directly.
        IconKt.Icon_ww6aTOc_3(VectorPainterKt.rememberVectorPainter(ArrowBackIcon.getArrowBack(IconStyle.INSTANCE.getDefault()), composer, 0), "Back", null, 0L, composer, VectorPainter.$stable | 48, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
