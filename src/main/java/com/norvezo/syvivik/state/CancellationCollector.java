/*
 * Flow collector that marks the read progress channel inactive on every Unit emission; the emitted
 * value itself is ignored.
 */
package com.norvezo.syvivik.state;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import app.selnotec.ReadProgressChannel;

public final class CancellationCollector implements FlowCollector {
    public final ReadProgressChannel channel;

    public CancellationCollector(ReadProgressChannel channel) {
        this.channel = channel;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        // Any value that is not Unit fails this cast with ClassCastException.
        Unit unit = (Unit) value;
        return emit(unit, continuation);
    }

    public final Object emit(Unit unit, Continuation<? super Unit> continuation) {
        channel.setActive(false);
        // Returns at once without suspending, so the flow moves straight to its next value.
        return Unit.INSTANCE;
    }
}
