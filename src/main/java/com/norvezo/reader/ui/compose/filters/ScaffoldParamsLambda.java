/*
 * Recomposition restart callback for FilteredMetersActionButtons. It stores the scope, modifier,
 * both content lambdas, the original flags and the defaults mask, then repeats the call with the
 * composer it is given. Both switch branches make the same call, so every variant value behaves
 * alike.
 */
package com.norvezo.reader.ui.compose.filters;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.Unit;

// Restarts the scope's action buttons composable.
public final class ScaffoldParamsLambda implements Function2 {
    public final int variant;
    public final FilteredMetersScaffoldScope scope;
    public final Modifier modifier;
    public final Function3 content;
    public final Function3 trailingContent;
    /**
     * Original change flags. The force bit is added before reuse.
     */
    public final int changed;
    /**
     * Records which parameters took defaults in the original call. It is forwarded unchanged so
     * the restart applies the same defaults.
     */
    public final int defaults;

    public ScaffoldParamsLambda(FilteredMetersScaffoldScope scope, Modifier modifier, Function3 content,
            Function3 trailingContent, int changed, int defaults, int variant) {
        this.variant = variant;
        this.scope = scope;
        this.modifier = modifier;
        this.content = content;
        this.trailingContent = trailingContent;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) flagsArg).intValue();
                    // ORing 1 forces the restart to recompose. For example, stored flags 2 become
                    // 3 before normalization.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    FilteredMetersScaffoldScope scope = this.scope;
                    Modifier modifier = this.modifier;
                    // The argument order is content, modifier, trailingContent, which differs from
                    // the constructor's order; keep that in mind when changing either.
                    scope.FilteredMetersActionButtons(content, modifier, trailingContent, composer, updateChangedFlags, defaults);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) flagsArg).intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    FilteredMetersScaffoldScope scope = this.scope;
                    Modifier modifier = this.modifier;
                    scope.FilteredMetersActionButtons(content, modifier, trailingContent, composer, updateChangedFlags, defaults);
                    return Unit.INSTANCE;
                }
        }
    }
}
