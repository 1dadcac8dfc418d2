/*
 * Collects a flow of RecenteringAdapter.Position values and passes each one to the onPosition
 * callback.
 */
package com.norvezo.reader.driveby.ui.turnbyturn;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class PositionFlowCollector implements FlowCollector {
    public final functions.SemanticsBlock onPosition;

    /**
     * Calls the callback in place and returns Unit at once, so collection never suspends here.
     */
    public final Object emit(RecenteringAdapter.Position position, Continuation<? super kotlin.Unit> $completion) {
        this.onPosition.invoke(position);
        return kotlin.Unit.INSTANCE;
    }

    public PositionFlowCollector(functions.SemanticsBlock onPosition) {
        this.onPosition = onPosition;
    }

    /**
     * Untyped bridge; emitting anything that is not a Position throws ClassCastException.
     */
    @Override
    public Object emit(Object obj, Continuation continuation) {
        return emit((RecenteringAdapter.Position) obj, (Continuation<? super kotlin.Unit>) continuation);
    }
}
