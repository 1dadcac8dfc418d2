package com.norvezo.syvivik.viewmodel.syvivik;

import com.norvezo.domain.wirelessreading.RadioOperationResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collects radio operation results and dispatches a tamper detection action
 * when the radio result indicates the meter has been tampered with.
 */
public final class TamperReadCollector implements FlowCollector<RadioOperationResult.ReadCompleted> {

    /**
     * Copied into every TamperDetected action so it is tied to the reading it came from.
     */
    public final MeterReadingState meterReadingState;
    public final int readingIndex;

    public TamperReadCollector(MeterReadingState meterReadingState, int readingIndex) {
        this.meterReadingState = meterReadingState;
        this.readingIndex = readingIndex;
    }

    /**
     * Only tamper results dispatch anything; other read completions are dropped. Returning
     * Unit.INSTANCE rather than suspending means each emit finishes before the flow delivers the
     * next result.
     */
    @Override
    public Object emit(RadioOperationResult.ReadCompleted result, Continuation<? super Unit> continuation) {
        if (result.getExtendedReadData().isTamper()) {
            meterReadingState.dispatchSyviVikAction(
                    new SyviVikAction.FormContentAction.TamperDetected(readingIndex, result)
            );
        }
        return Unit.INSTANCE;
    }
}
