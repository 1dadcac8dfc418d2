/*
 * Title slot of the default top app bar: it renders the captured title string as a Material Text
 * and passes every other Text argument as zero or null. DefaultTopScaffoldContent remembers this
 * lambda under the same key used in its trace call.
 */
package com.norvezo.ui.containers;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TopAppBarTitleContent implements Function2 {
    public final String $title;

    public TopAppBarTitleContent(String title) {
        this.$title = title;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // With changed 2 and a skipping composer, the text from the last composition is kept;
        // changed 0 always redraws.
        if ((changed & 3) == 2) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1477405047, changed, -1, "com.norvezo.ui.containers.TopAppBars.DefaultTopScaffold.<anonymous>.<anonymous> (Scaffolds.kt:69)");
        }
        TextKt.Text__4IGK_g(this.$title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
