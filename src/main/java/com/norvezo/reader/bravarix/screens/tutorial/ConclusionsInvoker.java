/*
 * Function2 callback that the Compose runtime calls with a Composer to redraw one of two
 * composables on a captured TorteTixTutorialExamples. Each constructor fixes kind, and the two
 * constructors differ only in parameter order: (examples, index, modifier, changed) sets 1 and
 * (examples, modifier, index, changed) sets 0. Both store the same four fields, so callers must
 * use the right order to reach the right composable.
 */
package com.norvezo.reader.bravarix.screens.tutorial;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConclusionsInvoker implements Function2 {
    public final int index;
    public final TorteTixTutorialExamples examples;
    public final int $changed;
    // 0 shows the successful read animation, 1 the landscape conclusions
    public final int kind;
    public final Modifier modifier;
    public ConclusionsInvoker(TorteTixTutorialExamples examples, int index, Modifier modifier, int $changed) {
        this.kind = 1;
        this.examples = examples;
        this.index = index;
        this.modifier = modifier;
        this.$changed = $changed;
    }

    public ConclusionsInvoker(TorteTixTutorialExamples examples, Modifier modifier, int index, int $changed) {
        this.kind = 0;
        this.examples = examples;
        this.modifier = modifier;
        this.index = index;
        this.$changed = $changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The runtime's second argument was only cast to Integer and unboxed above, and its value
        // is dropped. Only kind picks the branch, and the flags come from the captured fields.
        switch (kind) {
            case 0:
                // In this branch index, not $changed, is ORed with 1 and given to
                // updateChangedFlags, while $changed is passed through as captured. For example,
                // an index of 4 becomes 5 before the update.
                int animationFlags = RecomposeScopeImplKt.updateChangedFlags(this.index | 1);
                this.examples.SuccessfulReadAnimation(this.modifier, composer, animationFlags, $changed);
                return Unit.INSTANCE;
            default:
                int conclusionsFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                this.examples.LandscapeConclusions(this.index, this.modifier, composer, conclusionsFlags);
                return Unit.INSTANCE;
        }
    }
}
