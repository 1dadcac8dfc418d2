/*
 * Reacts to each radio operation result: a completed read takes the content out of partial read
 * mode. Every result, completed or not, then notifies the meter reading state with
 * NotifyFailedOrSuccessfulRead.
 */
package com.norvezo.syvivik.viewmodel.syvivik;

import com.norvezo.domain.wirelessreading.RadioOperationResult;
import com.norvezo.domain.wirelessreading.RadioResultType;

import com.norvezo.syvivik.state.SyviVikContent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class PartialReadExitCollector implements FlowCollector<RadioOperationResult> {

    public final SyviVikContent partialReadState;
    public final MeterReadingState meterReadingState;

    public PartialReadExitCollector(SyviVikContent partialReadState,
            MeterReadingState meterReadingState) {
        this.partialReadState = partialReadState;
        this.meterReadingState = meterReadingState;
    }

    @Override
    public Object emit(RadioOperationResult result, Continuation<? super Unit> continuation) {
        if (result.getResultType() == RadioResultType.READ_COMPLETED) {
            partialReadState.exitPartialReadMode();
        }
        // Runs after the mode exit, so for completed reads the notified state already sees partial
        // reading ended.
        meterReadingState.dispatchSyviVikAction(
                NotifyFailedOrSuccessfulRead.INSTANCE
        );
        return Unit.INSTANCE;
    }
}
