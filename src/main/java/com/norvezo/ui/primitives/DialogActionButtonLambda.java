/*
 * Records the arguments of one Buttons.DialogActionButton_EmJ8yHA call and repeats that call on
 * each invoke with a Composer. Fields are final and set once in the constructor. invoke adds the
 * composer and two updated change masks and passes the stored default mask as it is. The click,
 * long-click, size, shape and style values therefore stay the same across replays.
 */
package com.norvezo.ui.primitives;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

public final class DialogActionButtonLambda implements kotlin.jvm.functions.Function2 {
    public final Buttons buttons;
    public final String text;
    /**
     * Function0, taking no argument, unlike onLongClick below.
     */
    public final kotlin.jvm.functions.Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    /**
     * Function1, so it cannot be exchanged with onClick in the call, though the two sit close
     * together in the argument list.
     */
    public final kotlin.jvm.functions.Function1 onLongClick;
    /**
     * minWidth and minHeight are both float, so swapping them in the call would compile.
     */
    public final float minWidth;
    public final float minHeight;
    public final boolean hasIcon;
    public final Shape shape;
    public final TextStyle textStyle;
    /**
     * First change mask. Bit 0 is set on it in invoke before updateChangedFlags.
     */
    public final int changedFlags;
    /**
     * Second change mask, normalized without setting bit 0.
     */
    public final int changedFlags2;
    public final int defaultFlags;

    public DialogActionButtonLambda(
            Buttons buttons,
            String text,
            kotlin.jvm.functions.Function0 onClick,
            Modifier modifier,
            boolean enabled,
            kotlin.jvm.functions.Function1 onLongClick,
            float minWidth,
            float minHeight,
            boolean hasIcon,
            Shape shape,
            TextStyle textStyle,
            int changedFlags,
            int changedFlags2,
            int defaultFlags
    ) {
        this.buttons = buttons;
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.onLongClick = onLongClick;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.hasIcon = hasIcon;
        this.shape = shape;
        this.textStyle = textStyle;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer) composer;
        ((Integer) changed).intValue();
        // OR-ing 1 always sets bit 0. A stored 6 becomes 7, and a stored 7 stays 7.
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        int updateChangedFlags1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags2);
        // Arguments follow the target's parameter order, with the composer and the three masks
        // last.
        buttons.DialogActionButton_EmJ8yHA(text, onClick, modifier, enabled, onLongClick, minWidth, minHeight, hasIcon, shape, textStyle, currentComposer, updateChangedFlags, updateChangedFlags1, defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
