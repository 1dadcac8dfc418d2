/*
 * Captures every argument of one Buttons.BlockTextButtonPrimary_8_h1vPw call and replays that call
 * when invoked with a Composer. The constructor only stores values. invoke casts its first
 * argument to Composer and unboxes the Integer second argument without using it. It then rebuilds
 * both changed masks and forwards all stored fields in the target's parameter order, returning
 * Unit.
 */
package com.norvezo.ui.primitives;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BlockTextButtonContent implements Function2 {
    public final Buttons buttons;
    public final Modifier modifier;
    public final String text;
    public final String secondaryText;
    public final long containerColor;
    public final long contentColor;
    public final boolean enabled;
    public final float height;
    public final float cornerRadius;
    public final androidx.compose.ui.text.TextStyle textStyle;
    public final Function0 onClick;
    /**
     * changed and changed1 are the two changed-bitmask words of the captured call, and defaults is
     * its default-argument mask, which invoke passes on untouched.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public BlockTextButtonContent(Buttons buttons, Modifier modifier, String str, String str2, long j, long j2, boolean z, float f, float f2, androidx.compose.ui.text.TextStyle v0_2Var, Function0 function0, int i, int i2, int i3) {
        this.buttons = buttons;
        this.modifier = modifier;
        this.text = str;
        this.secondaryText = str2;
        this.containerColor = j;
        this.contentColor = j2;
        this.enabled = z;
        this.height = f;
        this.cornerRadius = f2;
        this.textStyle = v0_2Var;
        this.onClick = function0;
        this.changed = i;
        this.changed1 = i2;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Setting bit 0 marks the re-run as forced so Compose does not skip it; only the first
        // mask gets this bit.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // changed1 goes through updateChangedFlags without bit 0 being set.
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        this.buttons.BlockTextButtonPrimary_8_h1vPw(this.modifier, this.text, this.secondaryText, this.containerColor, this.contentColor, this.enabled, this.height, this.cornerRadius, this.textStyle, this.onClick, composer, updateChangedFlags, updateChangedFlags2, this.defaults);
        return Unit.INSTANCE;
    }
}
