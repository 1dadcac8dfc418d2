/*
 * Implements Function0 so that invoking it writes a fixed value into one MutableState, chosen by
 * mode. Modes 0 and 2 write null, modes 3 and 4 write an empty string, and modes 6 and 8 write
 * true. Modes 1, 5 and 7 write false, and so does any value outside 0 to 8.
 */
package com.norvezo.syvivik.composable.effects;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Lambda wrapper that sets a state to a fixed value
public final class StateResetAction implements Function0 {
    public final int mode;
    public final MutableState state;

    public StateResetAction(MutableState state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public Object invoke() {
        switch (this.mode) {
            case 0:
                this.state.setValue(null);
                break;
            case 1:
            case 5:
                this.state.setValue(false);
                break;
            case 2:
                this.state.setValue(null);
                break;
            case 3:
                this.state.setValue("");
                break;
            case 4:
                this.state.setValue("");
                break;
            case 6:
                this.state.setValue(true);
                break;
            case 7:
                this.state.setValue(false);
                break;
            case 8:
                this.state.setValue(true);
                break;
            default:
                this.state.setValue(false);
                break;
        }
        return Unit.INSTANCE;
    }
}
