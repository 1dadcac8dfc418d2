/*
 * Forwards each RecenteringAdapter.Position emitted by a flow to a ValueCallback and returns Unit
 * straight away, so collecting never suspends.
 */
package com.norvezo.reader.driveby.ui.turnbyturn;

import callbacks.ValueCallback;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class RecenterPositionCollector implements FlowCollector {
    public final ValueCallback callback;

    public RecenterPositionCollector(ValueCallback callback) {
        this.callback = callback;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        // The untyped emit casts and delegates; a value of another type throws ClassCastException.
        return emit((RecenteringAdapter.Position) value, continuation);
    }

    public final Object emit(RecenteringAdapter.Position position, Continuation<? super Unit> continuation) {
        this.callback.invoke(position);
        return Unit.INSTANCE;
    }
}
