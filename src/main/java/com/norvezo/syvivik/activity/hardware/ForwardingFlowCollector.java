/*
 * Forwards each emitted flow value, together with its continuation, to a captured two-argument
 * block, which then acts as the collector's body.
 */
package com.norvezo.syvivik.activity.hardware;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.FlowCollector;

/** A {@link FlowCollector} that forwards each emitted value to a captured block. */
public final class ForwardingFlowCollector implements FlowCollector {

    public ForwardingFlowCollector(final Function2 action) {
        this.action = action;
    }

    @Override
    public final Object emit(final Object value, final Continuation c) {
        // A suspension marker from the block is returned as is so that the caller suspends; any
        // other result is replaced by Unit.
        final Object result = this.action.invoke(value, c);
        return (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) ? result
            : Unit.INSTANCE;
    }

    public final Function2 action;
}
