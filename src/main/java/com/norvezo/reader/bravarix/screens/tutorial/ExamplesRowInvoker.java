/*
 * Function2 callback that replays ConclusionRow on a captured TorteTixTutorialExamples with title
 * and body resources, an icon and its tint, an enabled flag and two flag words.
 */
package com.norvezo.reader.bravarix.screens.tutorial;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExamplesRowInvoker implements Function2 {
    public final TorteTixTutorialExamples examples;
    public final boolean enabled;
    public final int $changed;
    public final int $changed1;
    public final int titleRes;
    public final int bodyRes;
    public final Integer icon;
    public final Integer iconTint;
    /**
     * The parameters follow the order of the ConclusionRow call in invoke. titleRes and bodyRes
     * are both int, and icon and iconTint are both Integer, so only position keeps each pair
     * apart.
     */
    public ExamplesRowInvoker(TorteTixTutorialExamples examples, int titleRes, int bodyRes, Integer icon, Integer iconTint, boolean enabled, int $changed, int $changed1) {
        this.examples = examples;
        this.titleRes = titleRes;
        this.bodyRes = bodyRes;
        this.icon = icon;
        this.iconTint = iconTint;
        this.enabled = enabled;
        this.$changed = $changed;
        this.$changed1 = $changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // $changed gets bit 0 set before updateChangedFlags, so 0 becomes 1, and $changed1 is
        // forwarded unchanged as the last argument.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        this.examples.ConclusionRow(this.titleRes, this.bodyRes, this.icon, this.iconTint, this.enabled, composer, updatedFlags, this.$changed1);
        return Unit.INSTANCE;
    }
}
