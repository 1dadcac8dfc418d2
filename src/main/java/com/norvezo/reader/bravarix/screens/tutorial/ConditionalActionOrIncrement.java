/*
 * Click action that either runs a supplied callback or moves a shared integer state to the step
 * after the captured index.
 */
package com.norvezo.reader.bravarix.screens.tutorial;

import androidx.compose.runtime.MutableIntState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalActionOrIncrement implements Function0 {
    public final Function0 callback;
    public final MutableIntState state;
    public final boolean useCallback;
    public final int index;

    public ConditionalActionOrIncrement(boolean useCallback, Function0 callback, int index, MutableIntState state) {
        this.useCallback = useCallback;
        this.callback = callback;
        this.index = index;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // When useCallback is true the state is left alone. Otherwise an index of 2 writes 3, and
        // because index is final, repeated calls write the same number each time.
        if (useCallback) {
            callback.invoke();
            return Unit.INSTANCE;
        }
        state.setIntValue(index + 1);
        return Unit.INSTANCE;
    }
}
