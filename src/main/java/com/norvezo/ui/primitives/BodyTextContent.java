/*
 * Holds every argument of one BodyText call so the call can be replayed later. invoke casts the
 * stored text according to variant, rebuilds the changed mask from the captured bits and calls the
 * matching BodyText overload on the stored components with the same values. The fields are set
 * once in the constructor and are only read in invoke.
 */
package com.norvezo.ui.primitives;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that re-invokes {@code BodyText} with the captured arguments; {@code variant} 0 passes the text
 * as a {@link String}, any other value as an {@link AnnotatedString}.
 */
public final class BodyTextContent implements Function2 {
    /**
     * Fixed at construction and read on each invoke to choose the overload. A text whose runtime
     * type does not match therefore fails with ClassCastException only when invoke runs, not when
     * the object is built: for example, variant 0 with an AnnotatedString.
     */
    public final int variant;
    public final TextComponents components;
    public final CharSequence text;
    public final Modifier modifier;
    public final TextStyle style;
    public final int flagsOne;
    public final int flagsTwo;
    public final int flagsThree;
    public final long color;
    public final int changedBits;
    public final int defaultBits;

    public BodyTextContent(TextComponents components, CharSequence text, Modifier modifier,
                           TextStyle style, int flagsOne, int flagsTwo, int flagsThree, long color,
                           int changedBits, int defaultBits, int variant) {
        this.variant = variant;
        this.components = components;
        this.text = text;
        this.modifier = modifier;
        this.style = style;
        this.flagsOne = flagsOne;
        this.flagsTwo = flagsTwo;
        this.flagsThree = flagsThree;
        this.color = color;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composer, Object changedValue) {
        switch (variant) {
            case 0: {
                Composer composerValue = (Composer) composer;
                ((Integer) changedValue).intValue();
                // Sets bit 0 of the captured mask before updateChangedFlags normalizes it. In
                // Compose-generated code that bit is the force flag, so the replayed call
                // recomposes instead of skipping.
                int skippedChanged = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                components.BodyText_Z1Af2n8((String) text, modifier, style, flagsOne, flagsTwo, flagsThree,
                        color, composerValue, skippedChanged, defaultBits);
                return Unit.INSTANCE;
            }
            default: {
                Composer composerValue = (Composer) composer;
                ((Integer) changedValue).intValue();
                int skippedChanged = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                components.BodyText_Z1Af2n8_2((AnnotatedString) text, modifier, style, flagsOne, flagsTwo, flagsThree,
                        color, composerValue, skippedChanged, defaultBits);
                return Unit.INSTANCE;
            }
        }
    }
}
