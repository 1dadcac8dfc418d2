/*
 * Replays one of three text composables of ProgressTrackingRenderer using a captured text,
 * modifier, changed mask and defaults mask. Variant 0 calls HeaderText, variant 1 calls BodyText,
 * and any other value calls CaptionText. The variant is taken straight from the constructor, so
 * values such as 2, 7 or -1 all select the caption.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class ReadingSectionLambda implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final ProgressTrackingRenderer renderer;
    public final String text;
    public final androidx.compose.ui.Modifier modifier;
    public final int changed;
    public final int defaults;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0:
                {
                    // The Integer argument is unboxed, so a null value throws, but its value is
                    // never used.
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    // Bit 0 of the stored changed mask is set before updateChangedFlags, while
                    // defaults passes through unchanged. For example, a stored changed of 4
                    // becomes 5 before the update, and 5 stays 5.
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    renderer.HeaderText(text, modifier, composer, updatedFlags, defaults);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    renderer.BodyText(text, modifier, composer, updatedFlags, defaults);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    renderer.CaptionText(text, modifier, composer, updatedFlags, defaults);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * The variant comes last among the parameters, after the two masks, even though it is the
     * first field.
     */
    public ReadingSectionLambda(ProgressTrackingRenderer renderer, String text, androidx.compose.ui.Modifier modifier, int changed, int defaults, int variant) {
        this.variant = variant;
        this.renderer = renderer;
        this.text = text;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }
}
