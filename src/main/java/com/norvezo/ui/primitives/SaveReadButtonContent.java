/*
 * Captures the arguments of one Buttons.SaveReadButton_vRFhKjU call, including two packed long
 * colors, a description string and the click callback. When invoked with a Composer, it replays
 * that call and returns Unit, ignoring the boxed Integer argument.
 */
package com.norvezo.ui.primitives;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SaveReadButtonContent implements Function2 {
    public final Buttons buttons;
    public final String text;
    public final Modifier modifier;
    public final boolean enabled;
    public final long containerColor;
    public final long contentColor;
    public final String description;
    public final Function0 onClick;
    public final int changed;
    public final int defaults;

    public SaveReadButtonContent(Buttons buttons, String str, Modifier modifier, boolean z, long j, long j2, String str2, Function0 function0, int i, int i2) {
        this.buttons = buttons;
        this.text = str;
        this.modifier = modifier;
        this.enabled = z;
        this.containerColor = j;
        this.contentColor = j2;
        this.description = str2;
        this.onClick = function0;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // This call takes a single changed mask, so only changed gets bit 0 and
        // updateChangedFlags; defaults is forwarded as stored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        this.buttons.SaveReadButton_vRFhKjU(this.text, this.modifier, this.enabled, this.containerColor, this.contentColor, this.description, this.onClick, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
