/*
 * Handles a boolean change from a Compose control. The new value is first written into the shared
 * MutableState, then passed to onValueChange, and finally onChanged is called with no argument.
 * Listeners therefore run only after the state already holds the new value.
 */
package com.norvezo.reader.ui.compose;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BooleanStateSetter implements Function1 {
    public final int mode;
    public final Function0 onChanged;
    public final Function1 onValueChange;
    public final MutableState state;

    public BooleanStateSetter(MutableState state, Function1 onValueChange, Function0 onChanged, int mode) {
        this.mode = mode;
        this.state = state;
        this.onValueChange = onValueChange;
        this.onChanged = onChanged;
    }

    @Override
    public final Object invoke(Object value) {
        // The argument must be a Boolean. Any other type or a null fails the cast or the unboxing
        // before the state is touched.
        boolean newValue = ((Boolean) value).booleanValue();
        // Mode 0 and every other mode run the same three steps in the same order.
        switch (this.mode) {
            case 0:
                this.state.setValue(Boolean.valueOf(newValue));
                this.onValueChange.invoke(Boolean.valueOf(newValue));
                this.onChanged.invoke();
                return Unit.INSTANCE;
            default:
                this.state.setValue(Boolean.valueOf(newValue));
                this.onValueChange.invoke(Boolean.valueOf(newValue));
                this.onChanged.invoke();
                return Unit.INSTANCE;
        }
    }
}
