/*
 * Restart lambda for the Alerter composable: it captures every argument of one call. Each time the
 * composer invokes it, it repeats Alerter_ZwODRsg with the same title, message, colours, icon,
 * tint, action and defaults word.
 */
package com.norvezo.ui.alert;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AlerterComposable implements Function2 {
    public final String $title;
    public final String $message;
    public final long $backgroundColor;
    public final long $contentColor;
    public final androidx.compose.ui.graphics.vector.ImageVector $icon;
    public final long $iconTint;
    public final Function3 $action;
    public final int $$changed;
    public final int $$default;

    public AlerterComposable(String title, String message, long backgroundColor, long contentColor, androidx.compose.ui.graphics.vector.ImageVector icon, long iconTint, Function3 action, int changed, int defaults) {
        this.$title = title;
        this.$message = message;
        this.$backgroundColor = backgroundColor;
        this.$contentColor = contentColor;
        this.$icon = icon;
        this.$iconTint = iconTint;
        this.$action = action;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // ORing 1 sets the lowest bit, so 6 becomes 7, and the low two bits are then 1 or 3, never
        // the value 2 that the skip check in this package tests for.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        AlerterKt.Alerter_ZwODRsg(this.$title, this.$message, this.$backgroundColor, this.$contentColor, this.$icon, this.$iconTint, this.$action, composer, updateChangedFlags, this.$$default);
        return Unit.INSTANCE;
    }
}
