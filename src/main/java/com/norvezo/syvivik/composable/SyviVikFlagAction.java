/*
 * No-argument callback that changes one Boolean MutableState according to a fixed variant. Some
 * variants set it true and others set it false, variant 5 flips it, and variants 8 to 10 hand the
 * state to static activity methods and return their result instead of Unit.
 */
package com.norvezo.syvivik.composable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SyviVikFlagAction implements Function0 {
    public final int variant;
    public final androidx.compose.runtime.MutableState state;

    public SyviVikFlagAction(androidx.compose.runtime.MutableState state, int id) {
        this.variant = id;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        androidx.compose.runtime.MutableState state = this.state;
        switch (this.variant) {
            case 0:
                {
                    // Reading INSTANCE makes sure SyviVikLambdaHolderF is initialised before
                    // the state changes.
                    SyviVikLambdaHolderF holder = SyviVikLambdaHolderF.INSTANCE;
                    state.setValue(Boolean.TRUE);
                    break;
                }
            case 1:
                {
                    SyviVikLambdaHolderF holder = SyviVikLambdaHolderF.INSTANCE;
                    state.setValue(Boolean.FALSE);
                    break;
                }
            case 2:
                {
                    SyviVikLambdaHolderF holder = SyviVikLambdaHolderF.INSTANCE;
                    state.setValue(Boolean.FALSE);
                    break;
                }
            case 3:
                state.setValue(Boolean.FALSE);
                break;
            case 4:
                // Variants 4 and 6 set true like variant 0, but without reading the holder first.
                state.setValue(Boolean.TRUE);
                break;
            case 5:
                // Flipping needs the current value to be a non-null Boolean, or the cast or
                // unboxing throws.
                state.setValue(!((Boolean) state.getValue()).booleanValue());
                break;
            case 6:
                state.setValue(Boolean.TRUE);
                break;
            case 7:
                state.setValue(Boolean.FALSE);
                break;
            case 8:
                return SyviVikActivity.onMenuStateAction(state);
            case 9:
                return SyviVikActivity.onMenuStateToggle(state);
            case 10:
                return SyviVikActivity.onMenuStateReset(state);
            // Any variant not listed, negative ones included, sets false, as variants 1, 2, 3 and
            // 7 do.
            default:
                state.setValue(Boolean.FALSE);
                break;
        }
        return Unit.INSTANCE;
    }
}
