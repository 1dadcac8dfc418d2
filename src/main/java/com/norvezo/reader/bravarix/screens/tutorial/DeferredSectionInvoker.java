/*
 * Function2 callback that the Compose runtime calls to redraw one of two composables with
 * arguments captured at construction. The (examples, String, spacing, changed) constructor sets
 * kind 0 and leads to ControlDescription. The (c1_2, spacing, Function3, changed) constructor sets
 * kind 1 and leads to DeferredFixedHeightColumnSection_rAjV9yQ. Because target and content are
 * typed Object, one class can carry both shapes, and invoke casts them back according to kind.
 */
package com.norvezo.reader.bravarix.screens.tutorial;

import androidx.compose.foundation.c1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.norvezo.ui.containers.DeferredFixedHeightColumnSectionKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DeferredSectionInvoker implements Function2 {
    /**
     * Holds TorteTixTutorialExamples when kind is 0 and c1_2 when kind is 1.
     */
    public final Object target;
    /**
     * Holds a String when kind is 0 and a Function3 when kind is 1, and invoke casts it to match.
     */
    public final Object content;
    // 0 shows a control description, 1 a deferred fixed height column section
    public final int kind;
    public final int $changed;
    public final float spacing;
    public DeferredSectionInvoker(c1_2 sectionState, float spacing, Function3 content, int $changed) {
        this.kind = 1;
        this.target = sectionState;
        this.spacing = spacing;
        this.content = content;
        this.$changed = $changed;
    }

    public DeferredSectionInvoker(TorteTixTutorialExamples examples, String content, float spacing, int $changed) {
        this.kind = 0;
        this.target = examples;
        this.content = content;
        this.spacing = spacing;
        this.$changed = $changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                // Both branches set bit 0 of the captured $changed before updateChangedFlags, so 6
                // becomes 7. The runtime's own second argument plays no part.
                int descriptionFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                ((TorteTixTutorialExamples) this.target).ControlDescription((String) this.content, this.spacing, composer, descriptionFlags);
                return Unit.INSTANCE;
            default:
                int sectionFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                DeferredFixedHeightColumnSectionKt.DeferredFixedHeightColumnSection_rAjV9yQ((c1_2) this.target, this.spacing, (Function3) this.content, composer, sectionFlags);
                return Unit.INSTANCE;
        }
    }
}
