/*
 * Restart block for three spacing composables on a Space2 receiver, chosen by $kind: 0 replays
 * ColumnSpace_kHDZbjc, 1 replays RowSpace_kHDZbjc, and any other value replays
 * FormDelineationSpace_kHDZbjc. All three take the same float, flags and defaults mask, so one set
 * of fields serves every kind.
 */
package com.norvezo.ui.containers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class SpaceLambda implements Function2 {
    public final int $kind;
    public final Space2 $receiver;
    public final int $$changed;
    public final int $$default;
    public final float $state;

    /**
     * The kind is the last argument and is not checked, so a value of 2, or a negative value,
     * lands in the default branch.
     */
    public SpaceLambda(Space2 receiver, float state, int changed, int defaults, int kind) {
        this.$kind = kind;
        this.$receiver = receiver;
        this.$state = state;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.$kind) {
            case 0: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                // Each branch ORs the lowest bit into the captured flags, so the replayed call
                // runs instead of being skipped.
                this.$receiver.ColumnSpace_kHDZbjc(this.$state, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                this.$receiver.RowSpace_kHDZbjc(this.$state, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                this.$receiver.FormDelineationSpace_kHDZbjc(this.$state, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
                return Unit.INSTANCE;
            }
        }
    }
}
