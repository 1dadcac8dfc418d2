package com.norvezo.syvivik.composable;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Sets the Boolean held in one MutableState. Modes 0, 4, 6 and 9 set true, mode 5 toggles, and
 * every other mode, including any not listed, sets false.
 */
public final class BooleanStateSetter implements Function0 {
    public final int mode;
    public final MutableState readingState;

    public BooleanStateSetter(MutableState readingState, int mode) {
        this.mode = mode;
        this.readingState = readingState;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                Boolean bool = Boolean.TRUE;
                this.readingState.setValue(bool);
                return Unit.INSTANCE;
            }
            case 1: {
                Boolean bool = Boolean.FALSE;
                this.readingState.setValue(bool);
                return Unit.INSTANCE;
            }
            case 2: {
                Boolean bool = Boolean.FALSE;
                this.readingState.setValue(bool);
                return Unit.INSTANCE;
            }
            case 3: {
                Boolean bool = Boolean.FALSE;
                this.readingState.setValue(bool);
                return Unit.INSTANCE;
            }
            case 4: {
                Boolean bool = Boolean.TRUE;
                this.readingState.setValue(bool);
                return Unit.INSTANCE;
            }
            case 5: {
                // Toggles the current value.
                MutableState mutableState = this.readingState;
                // A null current value throws NullPointerException on unboxing instead of
                // toggling.
                mutableState.setValue(!(Boolean) mutableState.getValue());
                return Unit.INSTANCE;
            }
            case 6: {
                Boolean bool = Boolean.TRUE;
                this.readingState.setValue(bool);
                return Unit.INSTANCE;
            }
            case 7: {
                Boolean bool = Boolean.FALSE;
                this.readingState.setValue(bool);
                return Unit.INSTANCE;
            }
            case 8: {
                Boolean bool = Boolean.FALSE;
                this.readingState.setValue(bool);
                return Unit.INSTANCE;
            }
            case 9: {
                Boolean bool = Boolean.TRUE;
                this.readingState.setValue(bool);
                return Unit.INSTANCE;
            }
            case 10: {
                Boolean bool = Boolean.FALSE;
                this.readingState.setValue(bool);
                return Unit.INSTANCE;
            }
            case 11: {
                Boolean bool = Boolean.FALSE;
                this.readingState.setValue(bool);
                return Unit.INSTANCE;
            }
            // Reached by mode 12 and by any mode not listed above. All of these set false.
            default: {
                Boolean bool = Boolean.FALSE;
                this.readingState.setValue(bool);
                return Unit.INSTANCE;
            }
        }
    }
}
