/*
 * Replays CoreText.MediumBodyText_FNF3uiM with a stored AnnotatedString, modifier and colour
 * whenever invoke runs with a Composer. It keeps one change mask, which invoke marks and
 * normalizes, plus a default mask passed as it is.
 */
package com.norvezo.ui.primitives;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;

public final class MediumBodyTextLambda implements kotlin.jvm.functions.Function2 {
    public final CoreText primitives;
    public final AnnotatedString text;
    public final Modifier modifier;
    /**
     * Held as a long and forwarded unchanged.
     */
    public final long color;
    public final int changedFlags;
    public final int defaultFlags;

    public MediumBodyTextLambda(
            CoreText primitives,
            AnnotatedString text,
            Modifier modifier,
            long color,
            int changedFlags,
            int defaultFlags
    ) {
        this.primitives = primitives;
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer) composer;
        ((Integer) changed).intValue();
        // Sets bit 0 of the stored mask before normalizing. The changed argument is unboxed only
        // and has no effect.
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // The AnnotatedString is passed by reference, so the same object reaches every replay.
        primitives.MediumBodyText_FNF3uiM(text, modifier, color, currentComposer, updateChangedFlags, defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
