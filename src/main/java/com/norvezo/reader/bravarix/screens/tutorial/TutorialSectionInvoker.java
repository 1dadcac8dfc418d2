/*
 * Function2 callback that the Compose runtime calls to redraw part of a tutorial item through a
 * captured TorteTixTutorialLayout. Both paths receive the same item, expanded flag and modifier.
 * kind 0 calls AnimationsColorReveal and every other value calls PartialOverview.
 */
package com.norvezo.reader.bravarix.screens.tutorial;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TutorialSectionInvoker implements Function2 {
    public final TorteTixTutorialItem item;
    public final TorteTixTutorialLayout section;
    public final int $changed;
    public final boolean expanded;
    public final Modifier modifier;
    // 0 shows the animations colour reveal, any other value the partial overview
    public final int kind;
    /**
     * kind comes last, after $changed, and both are int, so the order decides which section is
     * drawn.
     */
    public TutorialSectionInvoker(TorteTixTutorialLayout section, TorteTixTutorialItem item, boolean expanded, Modifier modifier, int $changed, int kind) {
        this.kind = kind;
        this.section = section;
        this.item = item;
        this.expanded = expanded;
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
                // Both branches set bit 0 of the captured $changed, so 12 becomes 13, and ignore
                // the runtime's own changed argument.
                int revealFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                this.section.AnimationsColorReveal(this.item, this.expanded, this.modifier, composer, revealFlags);
                return Unit.INSTANCE;
            default:
                int overviewFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                this.section.PartialOverview(this.item, this.expanded, this.modifier, composer, overviewFlags);
                return Unit.INSTANCE;
        }
    }
}
