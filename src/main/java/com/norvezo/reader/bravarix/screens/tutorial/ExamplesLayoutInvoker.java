/*
 * Function2 callback that replays ControlsDescriptions on a captured TorteTixTutorialExamples with
 * the icon, three padding values and modifier it was built with. It has no kind field, so every
 * call reaches this one composable.
 */
package com.norvezo.reader.bravarix.screens.tutorial;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExamplesLayoutInvoker implements Function2 {
    public final Modifier modifier;
    public final TorteTixTutorialExamples examples;
    public final int $changed;
    public final Integer icon;
    public final float paddingStart;
    public final float paddingTop;
    public final float paddingEnd;

    public ExamplesLayoutInvoker(TorteTixTutorialExamples examples, Integer icon, float paddingStart, float paddingTop, float paddingEnd, Modifier modifier, int $changed) {
        this.examples = examples;
        this.icon = icon;
        this.paddingStart = paddingStart;
        this.paddingTop = paddingTop;
        this.paddingEnd = paddingEnd;
        this.modifier = modifier;
        this.$changed = $changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The runtime's second argument is unboxed and dropped. The flags instead come from the
        // captured $changed with bit 0 set, so 16 becomes 17.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        this.examples.ControlsDescriptions(this.icon, this.paddingStart, this.paddingTop, this.paddingEnd, this.modifier, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
