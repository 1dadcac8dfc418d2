/*
 * Function2 callback that replays ControlSummaryCopy on a captured TorteTixTutorialExamples with a
 * title resource, an icon and two flag words.
 */
package com.norvezo.reader.bravarix.screens.tutorial;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExamplesPartInvoker implements Function2 {
    public final TorteTixTutorialExamples examples;
    public final int $changed;
    public final int $changed1;
    public final Integer icon;
    public final int titleRes;
    public ExamplesPartInvoker(TorteTixTutorialExamples examples, int titleRes, Integer icon, int $changed, int $changed1) {
        this.examples = examples;
        this.titleRes = titleRes;
        this.icon = icon;
        this.$changed = $changed;
        this.$changed1 = $changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Only the first flag word is ORed with 1 and passed through updateChangedFlags, while
        // $changed1 goes on as captured. For example, 4 and 2 arrive as the update of 5 and 2.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        this.examples.ControlSummaryCopy(this.titleRes, this.icon, composer, updatedFlags, this.$changed1);
        return Unit.INSTANCE;
    }
}
