/*
 * Wraps a Compose MutableState so that reads come from the wrapped state while writes go to a
 * callback instead of to the state itself.
 */
package com.norvezo.reader.utils;

import app.callbacks2.DispatchLambda;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

public final class DelegatingMutableState implements MutableState {
    public DelegatingMutableState(MutableState mutableState, DispatchLambda dispatchLambda) {
        this.state = mutableState;
        this.onValueChange = dispatchLambda;
    }

    public final MutableState state;

    public final DispatchLambda onValueChange;

    @Override // androidx.compose.runtime.MutableState
    public Object component1() {
        return this.state.getValue();
    }

    /**
     * Destructuring returns the callback as the setter, so writes made that way also bypass the
     * wrapped state.
     */
    @Override // androidx.compose.runtime.MutableState
    public Function1 component2() {
        return this.onValueChange;
    }

    @Override // androidx.compose.runtime.State
    public Object getValue() {
        return this.state.getValue();
    }

    /**
     * Nothing is stored here; a later getValue sees the new value only if the callback updates the
     * wrapped state.
     */
    @Override // androidx.compose.runtime.MutableState
    public void setValue(Object obj) {
        this.onValueChange.invoke(obj);
    }
}
