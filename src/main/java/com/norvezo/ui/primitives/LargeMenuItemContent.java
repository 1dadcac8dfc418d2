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
    public final Function2 icon;
    public final Function0 onClick;
    public final int changed;
    public final int defaults;

    /**
     * The last argument is the variant, with changed and defaults coming just before it.
     */
    public LargeMenuItemContent(Select select, String str, String str2, boolean z, boolean z2, Function2 function2, Function0 function0, int i, int i2, int i3) {
        this.variant = i3;
        this.select = select;
        this.text = str;
        this.secondaryText = str2;
        this.selected = z;
        this.enabled = z2;
        // The icon slot is forwarded unchanged to whichever item the variant picks.
        this.icon = function2;
        this.onClick = function0;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // 0 renders LargeDropdownMenuItem. Every other value renders LargeMultiSelectMenuItem with
        // the same arguments.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The low bit makes the item run again rather than skip when its scope replays.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                this.select.LargeDropdownMenuItem(this.text, this.secondaryText, this.selected, this.enabled, this.icon, this.onClick, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            default:
                Composer composer1 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                this.select.LargeMultiSelectMenuItem(this.text, this.secondaryText, this.selected, this.enabled, this.icon, this.onClick, composer1, updateChangedFlags1, this.defaults);
                return Unit.INSTANCE;
        }
    }
}
