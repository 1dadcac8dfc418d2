/*
 * Writes never touch the wrapped state, so getValue returns a new value only after the dispatcher
 * or other code updates that state.
 */
package com.norvezo.reader.utils;

import androidx.compose.runtime.MutableState;

import com.norvezo.reader.screens.replacements.ReplacementsDispatcher;

import kotlin.jvm.functions.Function1;

/**
 * MutableState that reads from the wrapped state and hands every written value to the dispatcher.
 */
public final class ObservableStateWrapper implements MutableState {
    public final MutableState state;
    public final ReplacementsDispatcher onValueChange;
    public ObservableStateWrapper(MutableState state, ReplacementsDispatcher function) {
        this.state = state;
        this.onValueChange = function;
    }
    @Override
    public Object component1() {
        return state.getValue();
    }
    /**
     * Destructuring yields the current value and the dispatcher as the setter, which is the same
     * path setValue takes.
     */
    @Override
    public Function1 component2() {
        return this.onValueChange;
    }
    @Override
    public Object getValue() {
        return state.getValue();
    }
    @Override
    public void setValue(Object obj) {
        this.onValueChange.invoke(obj);
    }
}
