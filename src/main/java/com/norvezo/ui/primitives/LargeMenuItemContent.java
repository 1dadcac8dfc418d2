/*
 * Holds the arguments of a large menu item and replays them, with a Composer, into either
 * Select.LargeDropdownMenuItem or Select.LargeMultiSelectMenuItem. The two targets take the same
 * argument list in the same order, so the branches differ only in the method called. The boxed
 * Integer argument is ignored, and the result is Unit.
 */
package com.norvezo.ui.primitives;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Recomposition lambda shared by LargeDropdownMenuItem (variant 0) and LargeMultiSelectMenuItem.
public final class LargeMenuItemContent implements Function2 {
    public final int variant;
    public final Select select;
    public final String text;
    public final String secondaryText;
    public final boolean selected;
    public final boolean enabled;
    /**
     * A composable slot (Composer, Integer) forwarded unchanged as the icon argument.
     */
    public final Function2 icon;
    public final Function0 onClick;
    public final int changed;
    public final int defaults;

    /**
     * variant is the constructor's last parameter, after changed and defaults.
     */
    public LargeMenuItemContent(Select select, String text, String secondaryText, boolean selected, boolean enabled, Function2 icon, Function0 onClick, int changed, int defaults, int variant) {
        this.variant = variant;
        this.select = select;
        this.text = text;
        this.secondaryText = secondaryText;
        this.selected = selected;
        this.enabled = enabled;
        this.icon = icon;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // These targets take a single changed mask, so there is no second
                // updateChangedFlags call; bit 0 is set to force the re-run.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                this.select.LargeDropdownMenuItem(this.text, this.secondaryText, this.selected, this.enabled, this.icon, this.onClick, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            // Every variant except 0 reaches the multi-select item with identical arguments.
            default:
                Composer composer1 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                this.select.LargeMultiSelectMenuItem(this.text, this.secondaryText, this.selected, this.enabled, this.icon, this.onClick, composer1, updateChangedFlags1, this.defaults);
                return Unit.INSTANCE;
        }
    }
}
