/*
 * Collects radio operation results but ignores their content: every emission dispatches the shared
 * SyviVikResetAction instance.
 */
package com.norvezo.syvivik.viewmodel.syvivik;

import com.norvezo.domain.wirelessreading.RadioOperationResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Dispatches the reset action for every radio operation result.
 */
public final class RadioResultCollector implements FlowCollector {
    public final MeterReadingState state;

    /**
     * Bridge for the untyped FlowCollector method. A value that is not a RadioOperationResult
     * fails here with ClassCastException.
     */
    @Override
    public Object emit(Object value, Continuation continuation) {
        return emit((RadioOperationResult) value, continuation);
    }

    public final Object emit(RadioOperationResult value, Continuation<? super Unit> continuation) {
        state.dispatchSyviVikAction(SyviVikResetAction.INSTANCE);
        return Unit.INSTANCE;
    }

    public RadioResultCollector(MeterReadingState state) {
        this.state = state;
    }
}
