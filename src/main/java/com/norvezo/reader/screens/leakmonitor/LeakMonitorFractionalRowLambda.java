/*
 * Stores the arguments of one of two composable calls so that Compose can call them back later as
 * a Function2 that takes a Composer and a flags integer. The constructor chosen sets kind, and
 * invoke then replays the stored arguments either to the leak monitor's bottom panel or to a
 * section container's fractional row.
 */
package com.norvezo.reader.screens.leakmonitor;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.norvezo.ui.containers.SectionContainer;

import kotlin.Function;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class LeakMonitorFractionalRowLambda implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final float $actions;
    public final Object $content;
    public final Function<?> $lambda;
    // 0 recomposes the bottom panel, 1 a fractional row of a section container
    public final int kind;
    /**
     * Holds a String for kind 0 and the SectionContainer for kind 1; the casts in invoke work only
     * while kind matches the constructor that was used.
     */
    public final Object receiver;

    public LeakMonitorFractionalRowLambda(float f2, String str, Function0 action, Function0 action2, int i, int i2) {
        this.kind = 0;
        this.$actions = f2;
        this.receiver = str;
        this.$content = action;
        this.$lambda = action2;
        this.$$changed = i;
        this.$$default = i2;
    }

    public LeakMonitorFractionalRowLambda(SectionContainer sectionContainer, RowScope rowScope, float f2, Function3 composableContent3, int i, int i2) {
        this.kind = 1;
        this.receiver = sectionContainer;
        this.$content = rowScope;
        this.$actions = f2;
        this.$lambda = composableContent3;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The second argument is only unboxed and its value is discarded; the stored flags
                // are reused instead.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // OR-ing in 1 sets the lowest changed bit, which Compose reads as a forced
                // recomposition, before updateChangedFlags adjusts the flags for the new call.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                LeakMonitorComposablesKt.BottomPanel(this.$actions, (String) this.receiver, (Function0) this.$content, (Function0) this.$lambda, composer, updateChangedFlags, this.$$default);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ((SectionContainer) this.receiver).FractionalRow((RowScope) this.$content, this.$actions, (Function3) this.$lambda, composer2, updateChangedFlags2, this.$$default);
                return Unit.INSTANCE;
        }
    }
}
