/*
 * Function2 callback that replays ConclusionItem on a captured TorteTixTutorialExamples. It
 * carries the same values as ExamplesRowInvoker except the icon tint.
 */
package com.norvezo.reader.bravarix.screens.tutorial;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExamplesSectionLambda implements Function2 {
    public final TorteTixTutorialExamples examples;
    public final boolean enabled;
    public final int $changed1;
    public final int $changed;
    public final int titleRes;
    public final int bodyRes;
    public final Integer icon;
    /**
     * titleRes and bodyRes are both int, as are $changed and $changed1, so only their positions
     * keep each pair apart.
     */
    public ExamplesSectionLambda(TorteTixTutorialExamples examples, int titleRes, int bodyRes, Integer icon, boolean enabled, int $changed, int $changed1) {
        this.examples = examples;
        this.titleRes = titleRes;
        this.bodyRes = bodyRes;
        this.icon = icon;
        this.enabled = enabled;
        this.$changed = $changed;
        this.$changed1 = $changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is set on $changed only, so 0 becomes 1, and $changed1 reaches ConclusionItem
        // exactly as captured.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        this.examples.ConclusionItem(this.titleRes, this.bodyRes, this.icon, this.enabled, composer, updatedFlags, this.$changed1);
        return Unit.INSTANCE;
    }
}
