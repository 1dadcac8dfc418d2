/*
 * Adapts a two-argument function into a FlowCollector so a coroutine flow can deliver its values
 * to it.
 */
package com.norvezo.syvivik.activity.hardware;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.FlowCollector;

/* Forwards each emitted value to a suspending action. */
public final class LambdaFlowCollector implements FlowCollector<Object> {
    /**
     * Called with the value and the continuation, which makes it a one-argument suspend function.
     */
    public final Function2 action;

    public LambdaFlowCollector(Function2 action) {
        this.action = action;
    }

    @Override
    public final Object emit(Object value, Continuation<? super Unit> continuation) {
        Object invoke = this.action.invoke(value, continuation);
        // Returning the suspended marker lets the flow pause until the action resumes. Any other
        // result is dropped and Unit is reported instead.
        if (invoke == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return invoke;
        }
        return Unit.INSTANCE;
    }
}
