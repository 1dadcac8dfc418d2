/*
 * Captures the full argument list of one Buttons.DialogActionButton_EmJ8yHA call and replays it
 * for a given Composer. invoke ignores the boxed Integer it receives and uses the stored masks
 * instead. The first mask gets bit 0 and both masks pass through updateChangedFlags. The stored
 * values are then forwarded in the target's parameter order, and the method returns Unit.
 */
package com.norvezo.ui.primitives;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DialogActionButtonContent implements Function2 {
    public final Buttons buttons;
    public final String text;
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    /**
     * A one-argument callback kept separate from the no-argument onClick; both are forwarded
     * exactly as given.
     */
    public final Function1 onResult;
    public final float minWidth;
    public final float minHeight;
    public final boolean primary;
    /**
     * Typed as a Shape and passed as the ninth argument of the target call.
     */
    public final Shape decoration;
    public final androidx.compose.ui.text.TextStyle textStyle;
    public final int changed;
    public final int changed1;
    public final int defaults;

    public DialogActionButtonContent(Buttons buttons, String str, Function0 function0, Modifier modifier, boolean z, Function1 function1, float f, float f2, boolean z2, Shape w1_2Var, androidx.compose.ui.text.TextStyle v0_2Var, int i, int i2, int i3) {
        this.buttons = buttons;
        this.text = str;
        this.onClick = function0;
        this.modifier = modifier;
        this.enabled = z;
        this.onResult = function1;
        this.minWidth = f;
        this.minHeight = f2;
        this.primary = z2;
        this.decoration = w1_2Var;
        this.textStyle = v0_2Var;
        this.changed = i;
        this.changed1 = i2;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // Here text and onClick come before modifier, unlike the button lambdas that start with
        // modifier; the order must match DialogActionButton_EmJ8yHA's parameters.
        this.buttons.DialogActionButton_EmJ8yHA(this.text, this.onClick, this.modifier, this.enabled, this.onResult, this.minWidth, this.minHeight, this.primary, this.decoration, this.textStyle, composer, updateChangedFlags, updateChangedFlags2, this.defaults);
        return Unit.INSTANCE;
    }
}
