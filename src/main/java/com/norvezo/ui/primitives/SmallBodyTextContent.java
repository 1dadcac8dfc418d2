/*
 * Stores one SmallBodyText call so Compose can run it again. invoke rebuilds the changed mask and
 * passes the stored annotated text, modifier, int style, color and default mask to
 * SmallBodyText_ww6aTOc on the stored TextComponents.
 */
package com.norvezo.ui.primitives;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that re-invokes {@code SmallBodyText} with the captured arguments.
 */
public final class SmallBodyTextContent implements Function2 {
    public final TextComponents components;
    public final AnnotatedString text;
    public final Modifier modifier;
    /**
     * An int here, not a TextStyle as in BodyTextContent, and forwarded unchanged.
     */
    public final int style;
    public final long color;
    public final int changedBits;
    public final int defaultBits;

    public SmallBodyTextContent(TextComponents components, AnnotatedString text, Modifier modifier,
                                int style, long color, int changedBits, int defaultBits) {
        this.components = components;
        this.text = text;
        this.modifier = modifier;
        this.style = style;
        this.color = color;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composer, Object changedValue) {
        Composer composerValue = (Composer) composer;
        ((Integer) changedValue).intValue();
        // The call takes a single mask. Bit 0 is set as the force flag before updateChangedFlags
        // normalizes it.
        int skippedChanged = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        components.SmallBodyText_ww6aTOc(text, modifier, style, color, composerValue, skippedChanged, defaultBits);
        return Unit.INSTANCE;
    }
}
