/*
 * Pairs a click callback with a Boolean MutableState so that one invocation both runs the callback
 * and writes the flag, returning Unit. The constructor that is called fixes which happens first
 * and whether true or false is written.
 */
package com.norvezo.reader.screens.settings;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BooleanFlagClickAction implements Function0 {
    // 0: run the callback, then set the flag; 1: clear the flag, then run the callback
    public final int variant;
    public final MutableState checkedState;
    public final Function0 onClick;

    /**
     * The two constructors differ only in parameter order. (state, callback) selects variant 1 and
     * (callback, state) selects variant 0, so swapping the arguments at a call site changes the
     * behaviour.
     */
    public BooleanFlagClickAction(MutableState checkedState, Function0 function0) {
        this.variant = 1;
        this.checkedState = checkedState;
        this.onClick = function0;
    }

    public BooleanFlagClickAction(Function0 function0, MutableState checkedState) {
        this.variant = 0;
        this.onClick = function0;
        this.checkedState = checkedState;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0: {
                this.onClick.invoke();
                this.checkedState.setValue(Boolean.valueOf(true));
                return Unit.INSTANCE;
            }
            // Every variant other than 0 lands here, but the constructors only ever set 0 or 1.
            default: {
                this.checkedState.setValue(Boolean.FALSE);
                this.onClick.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
