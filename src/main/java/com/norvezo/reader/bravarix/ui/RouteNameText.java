/*
 * Composable body that shows a route name, captured at construction, in default-styled Material
 * Text. Unlike the singletons in this package, each route needs its own instance.
 */
package com.norvezo.reader.bravarix.ui;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function2;

public final class RouteNameText implements Function2<Object, Object, Object> {
    /**
     * Set once in the constructor and never changed, so a new name needs a new instance.
     */
    public final String routeName;

    public RouteNameText(String str) {
        this.routeName = str;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(770465501, changed, -1, "com.norvezo.reader.bravarix.ui.RouteItemFilter.RouteNameFilterSection.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RouteItemFilter.kt:697)");
        }
        // Text is drawn with every optional argument at its default, so style and colour come from
        // the enclosing composition.
        TextKt.Text__4IGK_g(this.routeName, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
