/*
 * Stores the inputs of one CoreText body-text call and replays it on invoke. The variant field
 * picks between the String overload BodyText_Z1Af2n8 and the AnnotatedString overload
 * BodyText_Z1Af2n8_2. Keeping the text as CharSequence lets one class serve both overloads, and
 * the cast at replay enforces the pairing. Every other value goes to either overload in the same
 * order.
 */
package com.norvezo.ui.primitives;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;

public final class BodyTextLambda implements kotlin.jvm.functions.Function2 {
    // 0 renders the text as a String, any other value as an AnnotatedString
    public final int variant;
    public final CoreText primitives;
    /**
     * Must be a String when variant is 0 and an AnnotatedString otherwise, or the cast in invoke
     * throws ClassCastException.
     */
    public final CharSequence textValue;
    public final Modifier modifier;
    public final TextStyle style;
    public final int color;
    public final int maxLines;
    public final int minLines;
    public final long fontSize;
    public final int changedFlags;
    public final int defaultFlags;

    public BodyTextLambda(
            CoreText primitives,
            CharSequence text,
            Modifier modifier,
            TextStyle style,
            int color,
            int maxLines,
            int minLines,
            long fontSize,
            int changedFlags,
            int defaultFlags,
            int variant
    ) {
        this.variant = variant;
        this.primitives = primitives;
        this.textValue = text;
        this.modifier = modifier;
        this.style = style;
        this.color = color;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.fontSize = fontSize;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer) composer;
        ((Integer) changed).intValue();
        // Only bit 0 of the stored mask is added before normalizing. The incoming changed value is
        // unboxed but not used.
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // For example, variant 0 with a String takes the first branch, and variant 2 with an
        // AnnotatedString takes the second. Variant 2 with a String throws at the cast.
        if (variant == 0) {
            primitives.BodyText_Z1Af2n8((String) textValue, modifier, style, color, maxLines, minLines, fontSize, currentComposer, updateChangedFlags, defaultFlags);
        } else {
            primitives.BodyText_Z1Af2n8_2((AnnotatedString) textValue, modifier, style, color, maxLines, minLines, fontSize, currentComposer, updateChangedFlags, defaultFlags);
        }
        return kotlin.Unit.INSTANCE;
    }
}
