/*
 * Function2 callback that replays ControlsFooter on a captured TorteTixTutorialExamples with an
 * icon, enabled and selected flags, spacing and a modifier.
 */
package com.norvezo.reader.bravarix.screens.tutorial;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExamplesToggleInvoker implements Function2 {
    public final TorteTixTutorialExamples examples;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean selected;
    public final int $changed;
    public final float spacing;
    public final Integer icon;
    /**
     * enabled and selected are adjacent booleans, and invoke forwards them in this same order, so
     * a caller that swaps them swaps them in ControlsFooter too.
     */
    public ExamplesToggleInvoker(TorteTixTutorialExamples examples, Integer icon, boolean enabled, boolean selected, float spacing, Modifier modifier, int $changed) {
        this.examples = examples;
        this.icon = icon;
        this.enabled = enabled;
        this.selected = selected;
        this.spacing = spacing;
        this.modifier = modifier;
        this.$changed = $changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The runtime's changed argument is unboxed and discarded. What reaches updateChangedFlags
        // is the captured $changed with bit 0 set, so 32 becomes 33.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        this.examples.ControlsFooter(this.icon, this.enabled, this.selected, this.spacing, this.modifier, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
