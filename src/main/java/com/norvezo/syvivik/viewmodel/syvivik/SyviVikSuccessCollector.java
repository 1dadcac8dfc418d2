/*
 * Collects RFCT results for one meter and reports each result through
 * MeterReadingState.dispatchSyviVikAction. Successes are tagged with meterIndex, and emit returns
 * Unit.INSTANCE without suspending.
 */
package com.norvezo.syvivik.viewmodel.syvivik;

import android.content.Context;

import com.norvezo.domain.rfct.RfctError;
import com.norvezo.domain.rfct.RfctErrorMessagesKt;
import com.norvezo.syvivik.viewmodel.configuration.Failure;
import com.norvezo.syvivik.viewmodel.configuration.RfctResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Processes the configuration result from RFCT: on success the form is notified,
 * otherwise a generic error with the RFCT error message is dispatched.
 */
public final class SyviVikSuccessCollector implements FlowCollector {
    public final MeterReadingState state;
    public final int meterIndex;
    public final Context context;

    /**
     * Untyped bridge: the cast throws ClassCastException for anything but an RfctResult.
     */
    @Override
    public Object emit(Object value, Continuation continuation) {
        return emit((RfctResult) value, continuation);
    }

    public final Object emit(RfctResult value, Continuation<? super Unit> continuation) {
        if (value.isSuccess()) {
            state.dispatchSyviVikAction(new SyviVikAction.NotifyRfctConfigOccurred(meterIndex, value));
        } else {
            // Only a Failure carries an error. Any other result that is not a success is reported
            // as RfctError.Unknown.
            RfctError error = value instanceof Failure ? ((Failure) value).getError() : RfctError.Unknown;
            // context is used only here, to resolve the localized message text for the error.
            String message = RfctErrorMessagesKt.rfctErrorToMessage(context, error);
            state.dispatchSyviVikAction(new SyviVikAction.FormContentAction.GenericError(message));
        }
        return Unit.INSTANCE;
    }

    public SyviVikSuccessCollector(MeterReadingState state, int meterIndex, Context context) {
        this.state = state;
        this.meterIndex = meterIndex;
        this.context = context;
    }
}
