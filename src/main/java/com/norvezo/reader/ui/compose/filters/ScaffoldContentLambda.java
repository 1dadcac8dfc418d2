/*
 * Recomposition restart callback for four composables of FilteredMetersScaffoldScope. It keeps the
 * scope and the original flags, then re-invokes the selected method with the composer it is given.
 * Variant 0 maps to FilterPanelCollapsibleTopRow, 1 to the MetersBarFAB method, and 2 to
 * FilteredMetersBackButton; any other value runs the MetersBarFABDriveBy method. Each path sets
 * the force bit in the stored flags before the call.
 */
package com.norvezo.reader.ui.compose.filters;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

// Restarts one of the scope's composables; the variant selects which one.
public final class ScaffoldContentLambda implements Function2 {
    public final int variant;
    public final FilteredMetersScaffoldScope scope;
    /**
     * Flags of the original call. Restarts reuse them instead of the flag argument.
     */
    public final int changed;

    public ScaffoldContentLambda(FilteredMetersScaffoldScope scope, int changed, int variant) {
        this.variant = variant;
        this.scope = scope;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        switch (variant) {
            case 0:
                {
                    // ORing 1 forces recomposition. For example, stored flags 4 become 5, which
                    // updateChangedFlags then normalizes.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    scope.FilterPanelCollapsibleTopRow(composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    scope.MetersBarFAB$TemetraReader_15_8_0_20251202_2716548_optRelease(composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    scope.FilteredMetersBackButton(composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    scope.MetersBarFABDriveBy$TemetraReader_15_8_0_20251202_2716548_optRelease(composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
