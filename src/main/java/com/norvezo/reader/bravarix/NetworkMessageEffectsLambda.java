/*
 * Re-calls one of four composables that share the parameter list of state plus two callbacks,
 * using the captured arguments and adjusted change flags. $$default picks the target: 0
 * NetworkMessageEffects, 1 ProposeSwitchRoute, 2 ProposeReloadRouteConfigUpdate, and any other
 * value ProposeReloadRoute.
 */
package com.norvezo.reader.bravarix;

import androidx.compose.runtime.B1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NetworkMessageEffectsLambda implements Function2 {
    // Selects which composable is invoked again
    public final int $$default;
    public final B1_2 $messageState;
    public final Function0 $onPrimaryAction;
    public final Function0 $onSecondaryAction;
    public final int $$changed;

    /**
     * $$default is the last parameter although it is assigned first; callers pass $$changed before
     * it, and swapping the two selects the wrong composable.
     */
    public NetworkMessageEffectsLambda(B1_2 $messageState, Function0 $onPrimaryAction, Function0 $onSecondaryAction, int $$changed, int $$default) {
        this.$$default = $$default;
        this.$messageState = $messageState;
        this.$onPrimaryAction = $onPrimaryAction;
        this.$onSecondaryAction = $onSecondaryAction;
        this.$$changed = $$changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int selector = $$default;
        // The second argument is unboxed as an Integer and discarded.
        Composer $composer = (Composer) o;
        ((Integer) o1).intValue();
        // For example, $$default 3 or -1 falls to the default branch and calls ProposeReloadRoute.
        switch (selector) {
            case 0:
                {
                    // Each branch derives its flags the same way, setting bit 0 of $$changed; a
                    // $$changed of 0 becomes updateChangedFlags(1).
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                    NetworkMessageEffectsKt.NetworkMessageEffects($messageState, $onPrimaryAction, $onSecondaryAction, $composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                    NetworkMessagesKt.ProposeSwitchRoute($messageState, $onPrimaryAction, $onSecondaryAction, $composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                    NetworkMessagesKt.ProposeReloadRouteConfigUpdate($messageState, $onPrimaryAction, $onSecondaryAction, $composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                    NetworkMessagesKt.ProposeReloadRoute($messageState, $onPrimaryAction, $onSecondaryAction, $composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
