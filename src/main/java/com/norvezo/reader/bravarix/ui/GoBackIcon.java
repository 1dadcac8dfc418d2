/*
 * Singleton composable that draws the navigation-set back arrow with the "Go back" description.
 * Its white tint is fixed from Color.White, not taken from the theme or any composition local.
 */
package com.norvezo.reader.bravarix.ui;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;
import kotlin.jvm.functions.Function2;
import iconsets.NavigationIconSet;
import vectoricons.ArrowBackIcon;

public final class GoBackIcon implements Function2<Object, Object, Object> {
    public static final GoBackIcon INSTANCE = new GoBackIcon();

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // A skipped call leaves the earlier icon in place.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2078088211, changed, -1, "com.norvezo.reader.bravarix.ui.ComposableSingletons$BravaRixScreensKt.lambda$-2078088211.<anonymous> (BravaRixScreens.kt:254)");
        }
        // Because the tint is a constant, this icon stays white on any background;
        // GoBackIconWithColors is the variant that reads its tint from CoreUiColors.
        IconKt.Icon_ww6aTOc(ArrowBackIcon.getArrowBack(NavigationIconSet.INSTANCE), "Go back", null, Color.Companion.getWhite_0d7_KjU(), composer, 3120, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
