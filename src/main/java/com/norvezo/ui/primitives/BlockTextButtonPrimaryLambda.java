/*
 * Captures every argument of one call to Buttons.BlockTextButtonPrimary_8_h1vPw and replays that
 * call each time invoke runs with a Composer. The constructor copies the values into final fields.
 * invoke adds only the composer and reworked change masks, so every replay draws the button from
 * the same inputs. A new argument set needs a new instance.
 */
package com.norvezo.ui.primitives;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

public final class BlockTextButtonPrimaryLambda implements kotlin.jvm.functions.Function2 {
    public final Buttons buttons;
    public final Modifier modifier;
    public final String text;
    public final String contentDescription;
    public final long containerColor;
    public final long contentColor;
    public final boolean enabled;
    public final float minWidth;
    public final float minHeight;
    public final TextStyle textStyle;
    public final kotlin.jvm.functions.Function0 onClick;
    /**
     * First change mask for the target call. invoke sets its lowest bit and passes it through
     * updateChangedFlags before use.
     */
    public final int changedFlags;
    /**
     * Second change mask. invoke normalizes it with updateChangedFlags but sets no bit first.
     */
    public final int changedFlags2;
    /**
     * Handed to the target unchanged on every replay.
     */
    public final int defaultFlags;

    public BlockTextButtonPrimaryLambda(
            Buttons buttons,
            Modifier modifier,
            String text,
            String contentDescription,
            long containerColor,
            long contentColor,
            boolean enabled,
            float minWidth,
            float minHeight,
            TextStyle textStyle,
            kotlin.jvm.functions.Function0 onClick,
            int changedFlags,
            int changedFlags2,
            int defaultFlags
    ) {
        this.buttons = buttons;
        this.modifier = modifier;
        this.text = text;
        this.contentDescription = contentDescription;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.enabled = enabled;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.textStyle = textStyle;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // A composer that is not a Composer fails here with ClassCastException before anything is
        // drawn.
        androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer) composer;
        ((Integer) changed).intValue();
        // OR-ing 1 sets bit 0, so a stored mask of 4 reaches updateChangedFlags as 5. The changed
        // argument above is unboxed and dropped, so the stored masks always decide.
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        int updateChangedFlags1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags2);
        // Arguments follow the target's parameter order, with the composer and three masks last.
        // Same-typed neighbours such as minWidth and minHeight, containerColor and contentColor,
        // or text and contentDescription would still compile if swapped.
        buttons.BlockTextButtonPrimary_8_h1vPw(modifier, text, contentDescription, containerColor, contentColor, enabled, minWidth, minHeight, textStyle, onClick, currentComposer, updateChangedFlags, updateChangedFlags1, defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
