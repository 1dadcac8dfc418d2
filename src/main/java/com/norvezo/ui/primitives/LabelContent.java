/*
 * Stores one label composable call so Compose can replay it. invoke picks LabelMedium_sW7UJKQ,
 * LabelLarge_cf5BqRc or PrimaryLabel_sW7UJKQ by variant and casts the two Object fields to that
 * function's parameter types. It then passes them, together with the text, the font size and the
 * rebuilt changed mask, to the stored TextPrimitives. Both constructors fill the same fields, and
 * the first constructor always leads to the LabelLarge path.
 */
package com.norvezo.ui.primitives;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.S_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import style.LabelStyle;

/**
 * Restart lambda that re-invokes one of the label composables with the captured arguments.
 */
public final class LabelContent implements Function2 {
    public final int variant;
    public final TextPrimitives components;
    /**
     * Typed Object because its meaning depends on variant: a LabelStyle for 0, a Modifier for 1
     * and a TextStyle for any other value.
     */
    public final Object colorOrStyle;
    public final String text;
    public final long fontSize;
    /**
     * Also depends on variant: a Function1 for 0 and for values other than 1, and an S_2 for 1.
     */
    public final Object onClick;
    public final int changedBits;
    public final int defaultBits;

    /**
     * Forces variant 1 and stores the modifier in colorOrStyle and the S_2 in onClick, which
     * matches the casts on the LabelLarge branch.
     */
    public LabelContent(TextPrimitives components, Modifier modifier, String text,
                        long fontSize, S_2 onClick, int changedBits, int defaultBits) {
        this.variant = 1;
        this.components = components;
        this.colorOrStyle = modifier;
        this.text = text;
        this.fontSize = fontSize;
        this.onClick = onClick;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * @param variant {@code 0} = LabelMedium, {@code 1} = LabelLarge, any other value = PrimaryLabel
     */
    public LabelContent(TextPrimitives components, String text, long fontSize,
                        Object colorOrStyle, Function1 onClick,
                        int changedBits, int defaultBits, int variant) {
        // Variant is not checked here. Passing 1 with a LabelStyle and a Function1 compiles, but
        // invoke then fails with ClassCastException when it casts colorOrStyle to Modifier.
        this.variant = variant;
        this.components = components;
        this.text = text;
        this.fontSize = fontSize;
        this.colorOrStyle = colorOrStyle;
        this.onClick = onClick;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composer, Object changedValue) {
        switch (variant) {
            case 0: {
                Composer composerValue = (Composer) composer;
                ((Integer) changedValue).intValue();
                // Bit 0 is set before updateChangedFlags so that the replayed label is forced to
                // recompose; every branch repeats the same step.
                int skippedChanged = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                components.LabelMedium_sW7UJKQ(text, fontSize,
                        (LabelStyle) colorOrStyle, (Function1) onClick,
                        composerValue, skippedChanged, defaultBits);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composerValue = (Composer) composer;
                ((Integer) changedValue).intValue();
                int skippedChanged = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                components.LabelLarge_cf5BqRc((Modifier) colorOrStyle, text, fontSize, (S_2) onClick,
                        composerValue, skippedChanged, defaultBits);
                return Unit.INSTANCE;
            }
            default: {
                Composer composerValue = (Composer) composer;
                ((Integer) changedValue).intValue();
                int skippedChanged = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                components.PrimaryLabel_sW7UJKQ(text, fontSize, (TextStyle) colorOrStyle, (Function1) onClick,
                        composerValue, skippedChanged, defaultBits);
                return Unit.INSTANCE;
            }
        }
    }
}
