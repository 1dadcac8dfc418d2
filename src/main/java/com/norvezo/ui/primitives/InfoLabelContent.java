/*
 * Replays one of three TextPrimitives composables with a String, an int, a Modifier and two ints.
 * The Composer comes from invoke's first argument, and the boxed Integer second argument is
 * ignored. seed chooses the target, pace is turned into the changed mask, and trigger is forwarded
 * unchanged as the last argument.
 */
package com.norvezo.ui.primitives;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recomposition lambda shared by InfoLabelOnSurface (0), SectionTitleBlendedWithLine (1) and SectionTitleLabel.
public final class InfoLabelContent implements Function2 {
    /**
     * Set from the constructor's last int and read only by the switch in invoke.
     */
    public final int seed;
    public final TextPrimitives textPrimitives;
    public final String cache;

    /**
     * A plain int passed as the second argument of whichever target is chosen.
     */
    public final int style;

    public final Modifier jeToken;
    public final int pace;
    public final int trigger;

    /**
     * The parameter order differs from the field order: i4 becomes seed, while i2 and i3 become
     * pace and trigger.
     */
    public InfoLabelContent(TextPrimitives textPrimitives, String str, int i, Modifier modifier, int i2, int i3, int i4) {
        this.seed = i4;
        this.textPrimitives = textPrimitives;
        this.cache = str;
        this.style = i;
        this.jeToken = modifier;
        this.pace = i2;
        this.trigger = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.seed) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    // pace gets bit 0 set before updateChangedFlags; trigger goes through as
                    // given.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.pace | 1);
                    this.textPrimitives.InfoLabelOnSurface(this.cache, this.style, this.jeToken, composer, updateChangedFlags, this.trigger);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.pace | 1);
                    this.textPrimitives.SectionTitleBlendedWithLine(this.cache, this.style, this.jeToken, composer, updateChangedFlags, this.trigger);
                    return Unit.INSTANCE;
                }
            // Any seed other than 0 and 1, for example 2 or -1, ends in SectionTitleLabel.
            default:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.pace | 1);
                    this.textPrimitives.SectionTitleLabel(this.cache, this.style, this.jeToken, composer, updateChangedFlags, this.trigger);
                    return Unit.INSTANCE;
                }
        }
    }
}
