/*
 * Draws the leading tick of a checkable menu item: a black icon from a drawable resource when
 * checked is true, and nothing when it is false. It runs as composable content with the current
 * Composer and changed mask.
 */
package com.norvezo.reader.ui.compose;

import androidx.compose.material.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import resources.PainterResources;

// Content of MenuItemWithTickOnTheLeft: shows a black tick icon while the item is checked.
public final class TickIconLambda implements Function2 {
    /**
     * Final and captured once, so showing or hiding the tick after the checked state changes needs
     * a new instance.
     */
    public final boolean checked;

    public TickIconLambda(boolean checked) {
        this.checked = checked;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public void invoke(Composer $composer, int $changed) {
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // traceEventEnd at the end runs only under the same condition, so each trace start
            // stays paired with its end.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        -1082536179, $changed, -1,
                        "com.norvezo.reader.ui.compose.MenuItemWithTickOnTheLeft.<anonymous> (SelectableMenuItem.kt:40)");
            }

            // When this is false no icon is emitted, and the slot stays empty.
            if (checked) {
                Painter tickPainter = PainterResources.painterResource(2131231078, $composer, 6);
                // The content description "checked" gives the icon a spoken label. The tint is
                // fixed to black rather than taken from a resource.
                IconKt.Icon_ww6aTOc_3(
                        tickPainter,
                        "checked",
                        null,
                        Color.Companion.getBlack_0d7_KjU(),
                        $composer,
                        3120, 4);
            }

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
