/*
 * Writes a fixed Boolean into a MutableState when invoked and always returns Unit, with the mode
 * fixed at construction choosing what is written. Modes 0, 4, 6 and 9 write true. Mode 5 flips the
 * current value. Modes 1 to 3, 7, 8, 10 and 11 write false, and so does every other value.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BooleanStateSetter implements Function0 {
    public final int mode;
    public final MutableState readingState;

    public BooleanStateSetter(MutableState readingState, int mode) {
        this.mode = mode;
        this.readingState = readingState;
    }

    @Override
    public final Object invoke() {
        // Any mode without its own case, including negative ones, falls through to default and
        // writes false, so a new mode that must write true needs its own case.
        switch (mode) {
            case 0: {
                this.readingState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 1: {
                this.readingState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 2: {
                this.readingState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 3: {
                this.readingState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 4: {
                this.readingState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 5: {
                // Toggles the current value.
                MutableState readingState = this.readingState;
                // The current value is read before the write, so two invocations in a row restore
                // the original value: true becomes false, then true again. A null current value
                // fails when it is unboxed.
                readingState.setValue(!(Boolean) readingState.getValue());
                return Unit.INSTANCE;
            }
            case 6: {
                this.readingState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 7: {
                this.readingState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 8: {
                this.readingState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 9: {
                this.readingState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 10: {
                this.readingState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 11: {
                this.readingState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            default: {
                this.readingState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
        }
    }
}
