/*
 * Replays a call to TextButtonPrimaryInline_lNkr3v8 on the stored Buttons instance, using
 * arguments captured when the object was built. invoke is handed a Composer and a boxed change
 * value. It rebuilds both change-flag words from the captured fields, then forwards every captured
 * argument plus that composer, so the button can be drawn again with exactly the same inputs.
 */
package com.norvezo.ui.primitives;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Shape;

public final class InlineTextButtonContent implements kotlin.jvm.functions.Function2 {
    public final Buttons buttons;
    public final String text;
    public final boolean enabled;
    public final float horizontalPadding;
    public final float verticalPadding;
    public final kotlin.jvm.functions.Function1 onClick;
    public final long containerColor;
    public final boolean fullWidth;
    public final Shape shape;
    public final androidx.compose.ui.text.TextStyle textStyle;
    public final kotlin.jvm.functions.Function0 trailingAction;
    /**
     * Two Compose change-flag words from the capturing call, normalized again on each invoke.
     * defaultsFlags is forwarded untouched.
     */
    public final int changed;
    public final int changed2;
    public final int defaultsFlags;

    public InlineTextButtonContent(Buttons buttons, String text, boolean enabled, float horizontalPadding, float verticalPadding, kotlin.jvm.functions.Function1 onClick, long containerColor, boolean fullWidth, Shape shape, androidx.compose.ui.text.TextStyle textStyle, kotlin.jvm.functions.Function0 trailingAction, int changed, int changed2, int defaultsFlags) {
        this.buttons = buttons;
        this.text = text;
        this.enabled = enabled;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.onClick = onClick;
        this.containerColor = containerColor;
        this.fullWidth = fullWidth;
        this.shape = shape;
        this.textStyle = textStyle;
        this.trailingAction = trailingAction;
        this.changed = changed;
        this.changed2 = changed2;
        this.defaultsFlags = defaultsFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerValue;
        ((Integer) changedValue).intValue();
        // OR-ing 1 sets the lowest bit, which Compose reads as a forced recomposition. For
        // example, changed 6 becomes 7 before updateChangedFlags. changed2 gets no forced bit.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed2);
        buttons.TextButtonPrimaryInline_lNkr3v8(this.text, this.enabled, this.horizontalPadding, this.verticalPadding, this.onClick, this.containerColor, this.fullWidth, this.shape, this.textStyle, this.trailingAction, composer, changedFlags, changedFlags2, this.defaultsFlags);
        return kotlin.Unit.INSTANCE;
    }
}
