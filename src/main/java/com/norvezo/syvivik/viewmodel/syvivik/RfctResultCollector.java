/*
 * Turns each RFCT result into an action on the meter reading state. Success dispatches
 * RfctResultReceived, carrying the reading index and the whole result, and failure dispatches a
 * localized error message. The reading index and the Context are fixed at construction, and the
 * Context is used only to build the message text.
 */
package com.norvezo.syvivik.viewmodel.syvivik;

import android.content.Context;

import com.norvezo.domain.rfct.RfctError;
import com.norvezo.domain.rfct.RfctErrorMessagesKt;
import com.norvezo.syvivik.viewmodel.configuration.RfctFailure;
import com.norvezo.syvivik.viewmodel.configuration.RfctResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collects RFCT operation results and dispatches either an {@link SyviVikAction.RfctResultReceived}
 * action on success or a {@link SyviVikAction.FormContentAction.ShowErrorMessage} action on failure.
 */
public final class RfctResultCollector implements FlowCollector<RfctResult> {

    public final MeterReadingState meterReadingState;
    public final Context context;
    public final int readingIndex;

    public RfctResultCollector(MeterReadingState meterReadingState, int readingIndex,
                        Context context) {
        this.meterReadingState = meterReadingState;
        this.context = context;
        this.readingIndex = readingIndex;
    }

    @Override
    public Object emit(RfctResult rfctResult, Continuation<? super Unit> continuation) {
        if (rfctResult.isSuccess()) {
            meterReadingState.dispatchSyviVikAction(
                    new SyviVikAction.RfctResultReceived(readingIndex, rfctResult)
            );
        } else {
            RfctError error;
            // Only an RfctFailure carries a specific error, and any other unsuccessful result is
            // reported as RfctError.Unknown, so every failure still yields a message.
            if (rfctResult instanceof RfctFailure) {
                error = ((RfctFailure) rfctResult).getError();
            } else {
                error = RfctError.Unknown;
            }
            // The message is built before dispatch, so the action holds plain text already
            // resolved against the given Context.
            String message = RfctErrorMessagesKt.rfctErrorToMessage(context, error);
            meterReadingState.dispatchSyviVikAction(
                    new SyviVikAction.FormContentAction.ShowErrorMessage(message)
            );
        }
        return Unit.INSTANCE;
    }
}
