/*
 * Captures the full argument list of one OutlinedButtonPrimary_J9fvKRY call on a Buttons instance
 * so that it can be re-run with a new Composer. All fields are set once in the constructor. invoke
 * takes the Composer from its first argument and discards the Integer second argument. It then
 * recomputes both change masks and forwards the text, label, enabled flag, paddings, onClick,
 * color, padding values, text style and content to buttons.
 */
package com.norvezo.ui.primitives;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OutlinedButtonPrimaryContent implements Function2 {
    public final Buttons buttons;
    public final String text;
    public final String label;
    public final boolean enabled;
    public final float paddingStart;
    public final float paddingEnd;
    public final Function1 onClick;
    public final long color;
    public final PaddingValues padding;
    public final TextStyle textStyle;
    public final Function0 content;
    /**
     * Two masks are stored because the target takes two ints after the Composer, followed by
     * forcedFlags, which is passed on unchanged.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final int forcedFlags;

    public OutlinedButtonPrimaryContent(
            Buttons buttons,
            String text,
            String label,
            boolean enabled,
            float paddingStart,
            float paddingEnd,
            Function1 onClick,
            long color,
            PaddingValues padding,
            TextStyle textStyle,
            Function0 content,
            int changedFlags,
            int changedFlags2,
            int forcedFlags) {
        this.buttons = buttons;
        this.text = text;
        this.label = label;
        this.enabled = enabled;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
        this.onClick = onClick;
        this.color = color;
        this.padding = padding;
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
        // The OR with 1 sets the mask's low bit, the runtime's forced flag. A stored 0 therefore
        // reaches updateChangedFlags as 1.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The second mask is passed without the forced bit.
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        // text and label are both Strings and sit next to each other, so swapping them would
        // compile and show the wrong words.
        this.buttons.OutlinedButtonPrimary_J9fvKRY(this.text, this.label, this.enabled, this.paddingStart, this.paddingEnd, this.onClick, this.color, this.padding, this.textStyle, this.content, composer, updateChangedFlags, updateChangedFlags2, this.forcedFlags);
        return Unit.INSTANCE;
    }
}
