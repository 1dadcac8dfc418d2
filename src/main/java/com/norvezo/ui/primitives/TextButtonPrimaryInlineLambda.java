/*
 * Stores the arguments of one Buttons.TextButtonPrimaryInline_lNkr3v8 call, including text,
 * paddings, click handlers, colour, underline, shape and style. It replays that call on each
 * invoke with a Composer. invoke rebuilds two change masks with updateChangedFlags, setting bit 0
 * only on the first, and forwards the stored default mask. Replays reuse the captured values
 * unchanged.
 */
package com.norvezo.ui.primitives;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

public final class TextButtonPrimaryInlineLambda implements kotlin.jvm.functions.Function2 {
    public final Buttons buttons;
    public final String text;
    public final boolean enabled;
    public final float horizontalPadding;
    public final float verticalPadding;
    /**
     * Function1, taking one argument, unlike onLongClick, which takes none.
     */
    public final kotlin.jvm.functions.Function1 onClick;
    /**
     * A long, forwarded unchanged.
     */
    public final long color;
    /**
     * Forwarded to the target. Its effect is decided there.
     */
    public final boolean underline;
    public final Shape shape;
    public final TextStyle textStyle;
    public final kotlin.jvm.functions.Function0 onLongClick;
    /**
     * First change mask. invoke ORs in 1 before normalizing it.
     */
    public final int changedFlags;
    /**
     * Second change mask, normalized without any bit added.
     */
    public final int changedFlags2;
    /**
     * Passed through as it is on every replay.
     */
    public final int defaultFlags;

    public TextButtonPrimaryInlineLambda(
            Buttons buttons,
            String text,
            boolean enabled,
            float horizontalPadding,
            float verticalPadding,
            kotlin.jvm.functions.Function1 onClick,
            long color,
            boolean underline,
            Shape shape,
            TextStyle textStyle,
            kotlin.jvm.functions.Function0 onLongClick,
            int changedFlags,
            int changedFlags2,
            int defaultFlags
    ) {
        this.buttons = buttons;
        this.text = text;
        this.enabled = enabled;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.onClick = onClick;
        this.color = color;
        this.underline = underline;
        this.shape = shape;
        this.textStyle = textStyle;
        this.onLongClick = onLongClick;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer) composer;
        ((Integer) changed).intValue();
        // The changed argument is unboxed and dropped. A stored 0 becomes 1 before
        // updateChangedFlags.
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // Unlike the first mask, no bit is set here before updateChangedFlags.
        int updateChangedFlags1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags2);
        // horizontalPadding and verticalPadding are both float, so swapping them still compiles.
        // onClick is a kotlin.jvm.functions.Function1 and onLongClick a kotlin.jvm.functions.Function0, so those two cannot be exchanged.
        buttons.TextButtonPrimaryInline_lNkr3v8(text, enabled, horizontalPadding, verticalPadding, onClick, color, underline, shape, textStyle, onLongClick, currentComposer, updateChangedFlags, updateChangedFlags1, defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
