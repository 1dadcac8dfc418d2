/*
 * For every radio read result collected, dispatches the same NotifyFailedOrSuccessfulRead action
 * to the held view model, whatever the result holds. The untyped emit casts the element and
 * forwards it to the typed one.
 */
package com.norvezo.syvivik.viewmodel.syvivik;

import com.norvezo.syvivik.domain.wirelessreading.RadioReadResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class ReadCompleteCollector implements FlowCollector {
    public final MeterReadingState viewModel;

    @Override
    public Object emit(Object result, Continuation continuation) {
        return emit((RadioReadResult) result, continuation);
    }

    /**
     * Returns Unit at once without suspending; neither the result nor the continuation is read.
     */
    public final Object emit(RadioReadResult radioReadResult, Continuation<? super Unit> continuation) {
        viewModel.dispatchSyviVikAction(NotifyFailedOrSuccessfulRead.INSTANCE);
        return Unit.INSTANCE;
    }

    public ReadCompleteCollector(MeterReadingState viewModel) {
        this.viewModel = viewModel;
    }
}
