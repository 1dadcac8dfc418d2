/*
 * Packs every argument of one TextButtonPrimaryInline_lNkr3v8 call on a Buttons instance so that
 * it can be invoked again with a Composer. The constructor writes each final field once. invoke
 * takes the Composer from its first argument and ignores the Integer second argument. It computes
 * two change masks and passes the text, enabled flag, paddings, onClick, textColor, singleLine,
 * the Shape background, text style and content on to buttons, ending with forcedFlags unchanged.
 */
package com.norvezo.ui.primitives;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextButtonPrimaryInlineContent implements Function2 {
    public final Buttons buttons;
    public final String text;
    public final boolean enabled;
    public final float paddingStart;
    public final float paddingEnd;
    public final Function1 onClick;
    public final long textColor;
    public final boolean singleLine;
    public final Shape background;
    public final TextStyle textStyle;
    public final Function0 content;
    public final int changedFlags;
    public final int changedFlags2;
    /**
     * The target expects two change masks and then forcedFlags, which this class never modifies.
     */
    public final int forcedFlags;

    public TextButtonPrimaryInlineContent(
            Buttons buttons,
            String text,
            boolean enabled,
            float paddingStart,
            float paddingEnd,
            Function1 onClick,
            long textColor,
            boolean singleLine,
            Shape background,
            TextStyle textStyle,
            Function0 content,
            int changedFlags,
            int changedFlags2,
            int forcedFlags) {
        this.buttons = buttons;
        this.text = text;
        this.enabled = enabled;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
        this.onClick = onClick;
        this.textColor = textColor;
        this.singleLine = singleLine;
        this.background = background;
        this.textStyle = textStyle;
        this.content = content;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.forcedFlags = forcedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // ORing in 1 sets the runtime's forced bit ahead of updateChangedFlags. A stored 16
        // becomes 17.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The forced bit is added to the first mask only, and the second is passed through as
        // stored.
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        // paddingStart and paddingEnd are adjacent floats, so reversing them would compile and
        // mirror the spacing. Keep the order tied to the target signature.
        this.buttons.TextButtonPrimaryInline_lNkr3v8(this.text, this.enabled, this.paddingStart, this.paddingEnd, this.onClick, this.textColor, this.singleLine, this.background, this.textStyle, this.content, composer, updateChangedFlags, updateChangedFlags2, this.forcedFlags);
        return Unit.INSTANCE;
    }
}
