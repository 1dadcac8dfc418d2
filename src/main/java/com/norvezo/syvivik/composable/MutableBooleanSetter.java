/*
 * Zero-argument callback that updates one captured Boolean MutableState, with the variant picked
 * at construction deciding the update. It can set true, set false, flip the current value, or hand
 * the state to one of three SyviVikActivity callbacks, in which case that callback's result is
 * returned instead of Unit.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MutableBooleanSetter implements Function0 {
    // Selects how the state is updated.
    public final int variant;
    public final MutableState $state;

    public MutableBooleanSetter(MutableState mutableState, int variant) {
        this.variant = variant;
        this.$state = mutableState;
    }

    @Override
    public final Object invoke() {
        MutableState state = this.$state;
        // Variants 0, 4 and 6 set true; 1, 2, 3, 7 and any unlisted value set false; 5 toggles; 8,
        // 9 and 10 delegate to stateChangeCallback, stateDismissCallback and stateConfirmCallback
        // respectively.
        switch (this.variant) {
            case 0: {
                SyviVikPreviewLambdas instance = SyviVikPreviewLambdas.INSTANCE;
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 1: {
                SyviVikPreviewLambdas instance = SyviVikPreviewLambdas.INSTANCE;
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 2: {
                SyviVikPreviewLambdas instance = SyviVikPreviewLambdas.INSTANCE;
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 3:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 4:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 5:
                // Toggling reads the current value and casts it to Boolean, so the state must
                // already hold a Boolean; for example false becomes true.
                state.setValue(!(Boolean) state.getValue());
                return Unit.INSTANCE;
            case 6:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 7:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 8:
                return SyviVikActivity.stateChangeCallback(state);
            case 9:
                return SyviVikActivity.stateDismissCallback(state);
            case 10:
                return SyviVikActivity.stateConfirmCallback(state);
            default:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
