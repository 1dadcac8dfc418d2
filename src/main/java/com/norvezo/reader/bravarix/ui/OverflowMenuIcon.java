/*
 * Singleton composable that draws the default-style MoreVert icon with the "menu" content
 * description, leaving modifier and tint to Icon's defaults.
 */
package com.norvezo.reader.bravarix.ui;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function2;
import iconsets.IconStyle;
import vectoricons.MoreVertIcon;

public final class OverflowMenuIcon implements Function2<Object, Object, Object> {
    public static final OverflowMenuIcon INSTANCE = new OverflowMenuIcon();

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Only a Composer and a Number are accepted; any other argument types throw a
        // ClassCastException.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-838004478, changed, -1, "com.norvezo.reader.bravarix.ui.ComposableSingletons$BravaRixScreensKt.lambda$-838004478.<anonymous> (BravaRixScreens.kt:123)");
        }
        // The ImageVector overload is used directly; DebugOverflowMenuIcon draws the same vector
        // but adds a debug-semantics modifier.
        IconKt.Icon_ww6aTOc(MoreVertIcon.getMoreVert(IconStyle.INSTANCE.getDefault()), "menu", null, 0L, composer, 48, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
