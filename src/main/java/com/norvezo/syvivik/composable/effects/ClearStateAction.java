/*
 * Resets a Compose MutableState to a fixed value picked by mode. Modes 0, 1, 2 and 4 write null,
 * modes 3, 7 and 9 write false, modes 5 and 6 write an empty string, modes 8 and 10 write true,
 * and any other mode writes false.
 */
package com.norvezo.syvivik.composable.effects;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearStateAction implements Function0 {

    public final int mode;
    /**
     * The MutableState is raw, so nothing here checks that the value a mode writes fits the
     * state's element type, and the caller must pair each mode with a compatible state.
     */
    public final MutableState state;

    public ClearStateAction(MutableState state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public Object invoke() {
        switch (mode) {
            case 0: {
                state.setValue(null);
                return Unit.INSTANCE;
            }
            case 1: {
                state.setValue(null);
                return Unit.INSTANCE;
            }
            case 2: {
                state.setValue(null);
                return Unit.INSTANCE;
            }
            case 3: {
                state.setValue(false);
                return Unit.INSTANCE;
            }
            case 4: {
                state.setValue(null);
                return Unit.INSTANCE;
            }
            case 5: {
                state.setValue("");
                return Unit.INSTANCE;
            }
            case 6: {
                state.setValue("");
                return Unit.INSTANCE;
            }
            case 7: {
                state.setValue(false);
                return Unit.INSTANCE;
            }
            case 8: {
                state.setValue(true);
                return Unit.INSTANCE;
            }
            case 9: {
                state.setValue(false);
                return Unit.INSTANCE;
            }
            case 10: {
                state.setValue(true);
                return Unit.INSTANCE;
            }
        }

        // Reached only for modes outside 0 to 10, so all of them write false.
        state.setValue(false);
        return Unit.INSTANCE;
    }
}
