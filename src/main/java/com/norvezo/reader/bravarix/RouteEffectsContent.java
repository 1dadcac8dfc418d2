/*
 * Lets a composable that shows a route-related network message be re-run as a Function2 of
 * Composer and change flags, with its other arguments held in fields. Kind 0 runs
 * NetworkMessageEffects. Kinds 1, 2 and any other value run ProposeSwitchRoute,
 * ProposeReloadRouteConfigUpdate and ProposeReloadRoute. All four receive the same context,
 * routeName and callback, and each branch returns Unit.
 */
package com.norvezo.reader.bravarix;

import androidx.compose.runtime.A2_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RouteEffectsContent implements Function2 {
    public final int kind;
    public final A2_2 context;
    public final Function0 routeName;
    public final Function0 callback;
    /**
     * The change flags from the original call; each invoke reuses them instead of the int that
     * Compose passes in.
     */
    public final int changedFlags;

    public RouteEffectsContent(A2_2 a22_2, Function0 routeName, Function0 rewindRoute2, int changedFlags, int arg8) {
        this.kind=arg8;
        this.context=a22_2;
        this.routeName=routeName;
        this.callback=rewindRoute2;
        this.changedFlags=changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        switch (this.kind) {
            case (0): {
                Composer typedComposer = (Composer) composer;
                ((Integer) i).intValue();
                // The low bit is set before the flags go through updateChangedFlags, so stored
                // flags of 6 go in as 7. The other three branches do the same.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                NetworkMessageEffectsKt.NetworkMessageEffects(this.context, this.routeName, this.callback, typedComposer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case (1): {
                Composer typedComposer = (Composer) composer;
                ((Integer) i).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                NetworkMessagesKt.ProposeSwitchRoute(this.context, this.routeName, this.callback, typedComposer, updateChangedFlags2);
                return Unit.INSTANCE;
            }
            case (2): {
                Composer typedComposer = (Composer) composer;
                ((Integer) i).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                NetworkMessagesKt.ProposeReloadRouteConfigUpdate(this.context, this.routeName, this.callback, typedComposer, updateChangedFlags3);
                return Unit.INSTANCE;
            }
            default: {
                Composer typedComposer = (Composer) composer;
                ((Integer) i).intValue();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                NetworkMessagesKt.ProposeReloadRoute(this.context, this.routeName, this.callback, typedComposer, updateChangedFlags4);
                return Unit.INSTANCE;
            }
        }
    }

}
