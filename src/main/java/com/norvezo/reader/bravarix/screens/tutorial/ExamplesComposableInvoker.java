/*
 * Function2 callback that the Compose runtime calls to run one of three composables that take no
 * arguments of their own on a captured TorteTixTutorialExamples. kind 0 draws ConclusionDivider, 1
 * draws ConclusionsExample, and every other value draws AnimationExample.
 */
package com.norvezo.reader.bravarix.screens.tutorial;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExamplesComposableInvoker implements Function2 {
    public final TorteTixTutorialExamples examples;
    // Selects which composable of the examples is called
    public final int kind;
    public final int $changed;

    /**
     * $changed is the second parameter and kind the third, and both are int, so swapping them
     * silently picks a different composable.
     */
    public ExamplesComposableInvoker(TorteTixTutorialExamples examples, int $changed, int kind) {
        this.kind = kind;
        this.examples = examples;
        this.$changed = $changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                // Each branch passes the captured $changed with bit 0 set, so a stored 0 becomes 1
                // and a stored 8 becomes 9 before updateChangedFlags.
                int dividerFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                this.examples.ConclusionDivider(composer, dividerFlags);
                return Unit.INSTANCE;
            case 1:
                int conclusionsFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                this.examples.ConclusionsExample(composer, conclusionsFlags);
                return Unit.INSTANCE;
            default:
                int animationFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                this.examples.AnimationExample(composer, animationFlags);
                return Unit.INSTANCE;
        }
    }
}
