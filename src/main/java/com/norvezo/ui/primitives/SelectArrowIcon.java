/*
 * Draws the select's trailing arrow, choosing the image from the expanded flag captured when the
 * object is built.
 */
package com.norvezo.ui.primitives;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectArrowIcon implements Function2 {
    public final boolean expanded;

    /**
     * The flag is final, so showing the other arrow needs a new SelectArrowIcon built with the new
     * value.
     */
    public SelectArrowIcon(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        if (($changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1051587529, $changed, -1, "com.norvezo.ui.primitives.Select.SelectContainer.<anonymous>.<anonymous> (Select.kt:382)");
            }
            // When expanded is true the image comes from getKeyboardArrowUp, and when false from
            // getArrowDropDown. The null content description gives the icon no accessibility
            // label.
            IconKt.Icon_ww6aTOc(this.expanded ? c0.k_2.getKeyboardArrowUp(a0.b_2.INSTANCE) : c0.b_2.getArrowDropDown(a0.b_2.INSTANCE), null, null, 0L, $composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        $composer.skipToGroupEnd();
    }
}
