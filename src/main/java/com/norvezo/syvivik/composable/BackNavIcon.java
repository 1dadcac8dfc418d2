/*
 * Renders the default filled back-arrow icon with the content description "Back" as a stateless
 * composable slot. The single shared INSTANCE is wrapped by TopBarLambdas under the key
 * -1343499531, which is also the key this body passes to traceEventStart.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.vector.VectorPainter;
import androidx.compose.ui.graphics.vector.VectorPainterKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Back arrow navigation icon. */
public final class BackNavIcon implements Function2 {

    public static final BackNavIcon INSTANCE = new BackNavIcon();

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // The work is skipped when the low two bits of the changed flags equal 2 and the composer
        // is skipping; otherwise the icon is emitted.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1343499531, i, -1, "com.norvezo.syvivik.composable.ComposableSingletons$SyviVikActivityKt.lambda$-1343499531.<anonymous> (SyviVikActivity.kt:128)");
            }
            // rememberVectorPainter keeps the painter in the composition, so it is not rebuilt for
            // the same vector on each recomposition. This uses the painter-taking Icon overload,
            // whereas MoreMenuIcon passes the ImageVector directly.
            IconKt.Icon_ww6aTOc_3(VectorPainterKt.rememberVectorPainter(ArrowBackKt.getArrowBack(Icons.INSTANCE.getDefault()), composer, 0), "Back", null, 0L, composer, VectorPainter.$stable | 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
