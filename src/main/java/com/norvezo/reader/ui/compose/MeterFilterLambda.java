/*
 * Captures the arguments of a meter filter composable so Compose can call it again on
 * recomposition. kind 0 re-runs the full ToComposable form, and any other value runs
 * ToComposableCompact. Both forms receive the same filter, selected set and change callback.
 */
package com.norvezo.reader.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.norvezo.common.filters.MeterFilter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import java.util.Set;

import kotlin.Unit;

// Recomposition callback that calls ToComposable (kind 0) or ToComposableCompact again.
public final class MeterFilterLambda implements Function2 {
    public final int kind;
    public final MeterFilter filter;
    public final Set selectedItems;
    public final Function1 onChange;
    /**
     * The single changed mask of the original call. Neither of these composables takes a second
     * mask.
     */
    public final int changedFlags;

    public MeterFilterLambda(MeterFilter filter, Set selectedItems, Function1 onChange, int changedFlags, int kind) {
        this.kind = kind;
        this.filter = filter;
        this.selectedItems = selectedItems;
        this.onChange = onChange;
        this.changedFlags = changedFlags;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object p1, Object p2) {
        switch (kind) {
        case 0: {
            Composer $composer = (Composer) p1;

            // The low bit is set to force the call, and updateChangedFlags then adapts the mask.
            // The compact branch below repeats the same step.
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
            ComposableFilterKt.ToComposable(filter, selectedItems, onChange, $composer, updatedFlags);
            return Unit.INSTANCE;
        }
        default: {
            Composer $composer = (Composer) p1;

            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
            ComposableFilterKt.ToComposableCompact(filter, selectedItems, onChange, $composer, updatedFlags);

            return Unit.INSTANCE;
        }
        }
    }
}
