/*
 * Flow collector that stops the read event channel each time a Unit is emitted; repeated emissions
 * call stop() again.
 */
package com.norvezo.syvivik.state;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import app.selnotec.ReadEventChannel;

public final class CreateRegionCallback implements FlowCollector {
    public final ReadEventChannel channel;

    public CreateRegionCallback(ReadEventChannel channel) {
        this.channel = channel;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        return emit((Unit) value, continuation);
    }

    public final Object emit(Unit unit, Continuation<? super Unit> continuation) {
        channel.stop();
        // Completes without suspending, so collection is never held up here.
        return Unit.INSTANCE;
    }
}
