/*
 * Turns each emitted kotlin.Result from an NFC configuration launch into exactly one action
 * dispatched on the given MeterReadingState. A success becomes a
 * NotifyNfcToolConfigurationOccurred tagged with meterIndex. A failure becomes a GenericError
 * whose text comes from the exception, or otherwise from a localized string resolved with context.
 * emit never suspends and always returns Unit.INSTANCE.
 */
package com.norvezo.syvivik.viewmodel.syvivik;

import android.content.Context;

import app.ids.StringIds;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.FlowCollector;

import resources.StringResources;

public final class NfcLaunchErrorCollector implements FlowCollector {
    public final MeterReadingState state;
    public final int meterIndex;
    public final Context context;

    public NfcLaunchErrorCollector(MeterReadingState state, int meterIndex, Context context) {
        this.state = state;
        this.meterIndex = meterIndex;
        this.context = context;
    }

    /**
     * Processes the result of launching NFC configuration.
     */
    @Override
    public final Object emit(Object value, Continuation<? super Unit> continuation) {
        Result result = (Result) value;
        // Result is an inline class, so the boxed value is unwrapped before the static isSuccess
        // check. The same unwrapped value is then passed on as the action's payload.
        boolean success = Result.isSuccess_impl(result.unbox_impl());
        if (success) {
            state.dispatchSyviVikAction(new SyviVikAction.NotifyNfcToolConfigurationOccurred(meterIndex, result.unbox_impl()));
        } else {
            // Falls back to the generic launch error when the failure carries no usable message
            Throwable error = Result.exceptionOrNull_impl(result.unbox_impl());
            String message;
            if (error != null) {
                message = error.getMessage();
                if (message != null) {
                    // A blank message counts as missing. For example, a message of three spaces
                    // becomes null here and is replaced on the next check with the generic string.
                    if (StringsKt.isBlank(message)) {
                        message = null;
                    }
                    if (message == null) {
                        message = StringResources.asStringRes(StringIds.error_launching_nfc_generic, context);
                    }
                } else {
                    message = StringResources.asStringRes(StringIds.error_launching_nfc_generic, context);
                }
            } else {
                message = StringResources.asStringRes(StringIds.error_launching_nfc_generic, context);
            }
            state.dispatchSyviVikAction(new SyviVikAction.FormContentAction.GenericError(message));
        }
        return Unit.INSTANCE;
    }
}
