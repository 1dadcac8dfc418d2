/*
 * Replays CoreText.SmallBodyText_ww6aTOc with a stored AnnotatedString, modifier, colour and font
 * size on each invoke with a Composer. Like the other text replays, it marks and normalizes one
 * change mask and passes the default mask untouched.
 */
package com.norvezo.ui.primitives;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;

public final class SmallBodyTextLambda implements kotlin.jvm.functions.Function2 {
    public final CoreText primitives;
    public final AnnotatedString text;
    public final Modifier modifier;
    /**
     * An int here, while fontSize is a long. The two cannot be exchanged in the call.
     */
    public final int color;
    public final long fontSize;
    public final int changedFlags;
    public final int defaultFlags;

    public SmallBodyTextLambda(
            CoreText primitives,
            AnnotatedString text,
            Modifier modifier,
            int color,
            long fontSize,
            int changedFlags,
            int defaultFlags
    ) {
        this.primitives = primitives;
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.fontSize = fontSize;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer) composer;
        ((Integer) changed).intValue();
        // The changed argument is unboxed but ignored. The stored mask with bit 0 set decides what
        // the call sees.
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // Arguments go to the target in field order, followed by the composer and both masks.
        primitives.SmallBodyText_ww6aTOc(text, modifier, color, fontSize, currentComposer, updateChangedFlags, defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
