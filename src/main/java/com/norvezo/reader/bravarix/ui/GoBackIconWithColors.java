/*
 * Draws the same navigation-set back arrow and "Go back" description as GoBackIcon, but tints it
 * with the whiteText colour of the CoreUiColors in the current composition.
 */
package com.norvezo.reader.bravarix.ui;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import core.ui.constraints.CoreUiColors;
import core.ui.constraints.CoreUiLocals;
import kotlin.jvm.functions.Function2;
import iconsets.NavigationIconSet;
import vectoricons.ArrowBackIcon;

public final class GoBackIconWithColors implements Function2<Object, Object, Object> {
    public static final GoBackIconWithColors INSTANCE = new GoBackIconWithColors();

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Skipping happens before the colours are read, so a skipped pass does no lookup.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1718318442, changed, -1, "com.norvezo.reader.bravarix.ui.ComposableSingletons$BravaRixScreensKt.lambda$1718318442.<anonymous> (BravaRixScreens.kt:406)");
        }
        // consume reads the nearest provided value and subscribes this scope to it, so providing a
        // different CoreUiColors higher up recomposes the icon with the new tint.
        CoreUiColors colors = (CoreUiColors) composer.consume(CoreUiLocals.getLocalCoreUiColors());
        IconKt.Icon_ww6aTOc(ArrowBackIcon.getArrowBack(NavigationIconSet.INSTANCE), "Go back", null, colors.getWhiteText_0d7_KjU(), composer, 48, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
