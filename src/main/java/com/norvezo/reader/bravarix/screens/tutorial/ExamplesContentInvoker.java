/*
 * Function2 callback that the Compose runtime calls to redraw either a control summary panel or a
 * tutorial visual's content on a captured TorteTixTutorialExamples. Both paths take the same
 * captured enum and modifier. kind decides which composable receives them and which enum type the
 * value is cast to.
 */
package com.norvezo.reader.bravarix.screens.tutorial;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExamplesContentInvoker implements Function2 {
    /**
     * Holds a ControlSummary when kind is 0 and a TorteTixTutorialVisual otherwise. A
     * mismatch with kind throws ClassCastException on invoke.
     */
    public final Enum visual;
    public final TorteTixTutorialExamples examples;
    public final int $changed;
    // 0 shows a control summary panel, any other value a visual's content
    public final int kind;
    public final Modifier modifier;
    /**
     * kind is the last parameter, after $changed, and both are int. A caller must therefore pass
     * the kind that agrees with the enum it supplies.
     */
    public ExamplesContentInvoker(TorteTixTutorialExamples examples, Enum visual, Modifier modifier, int $changed, int kind) {
        this.kind = kind;
        this.examples = examples;
        this.visual = visual;
        this.modifier = modifier;
        this.$changed = $changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                // $changed | 1 sets the lowest bit before updateChangedFlags, so a stored 2 is
                // passed on as the update of 3.
                int summaryFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                this.examples.ControlsSummaryPanel((TorteTixTutorialExamples.ControlSummary) this.visual, this.modifier, composer, summaryFlags);
                return Unit.INSTANCE;
            default:
                int contentFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                this.examples.Content((TorteTixTutorialVisual) this.visual, this.modifier, composer, contentFlags);
                return Unit.INSTANCE;
        }
    }
}
