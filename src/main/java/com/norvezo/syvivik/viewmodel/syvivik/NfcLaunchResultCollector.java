/*
 * Turns each NFC launch Result into an action on the meter reading state. Success dispatches
 * NfcLaunched with the reading index and the unwrapped value, and failure dispatches an error
 * message. The index and the Context are fixed at construction, and the Context is used only to
 * resolve the fallback text.
 */
package com.norvezo.syvivik.viewmodel.syvivik;

import android.content.Context;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.FlowCollector;

import resources.StringResources;
import app.ids.StringIds;

/**
 * Collects NFC launch results and dispatches either an {@link SyviVikAction.NfcLaunched}
 * action on success or a {@link SyviVikAction.FormContentAction.ShowErrorMessage}
 * action on failure.
 */
public final class NfcLaunchResultCollector implements FlowCollector<Result<?>> {

    public final MeterReadingState meterReadingState;
    public final Context context;
    public final int readingIndex;

    public NfcLaunchResultCollector(MeterReadingState meterReadingState, int readingIndex,
                             Context context) {
        this.meterReadingState = meterReadingState;
        this.context = context;
        this.readingIndex = readingIndex;
    }

    @Override
    public Object emit(Result<?> result, Continuation<? super Unit> continuation) {
        // Tests the unwrapped value, since a failed Result holds its exception rather than
        // throwing it.
        if (Result.isSuccess_impl(result.unbox_impl())) {
            meterReadingState.dispatchSyviVikAction(
                    new SyviVikAction.NfcLaunched(readingIndex, result.unbox_impl())
            );
        } else {
            Throwable exception = Result.exceptionOrNull_impl(result.unbox_impl());
            String message;
            // The exception's own message is shown only when it exists and holds non-whitespace
            // text; a null exception, a null message or a message like "   " falls back to the
            // localized generic launch error.
            if (exception != null && exception.getMessage() != null && !StringsKt.isBlank(exception.getMessage())) {
                message = exception.getMessage();
            } else {
                message = StringResources.asStringRes(StringIds.error_launching_nfc_generic, context);
            }
            meterReadingState.dispatchSyviVikAction(
                    new SyviVikAction.FormContentAction.ShowErrorMessage(message)
            );
        }
        return Unit.INSTANCE;
    }
}
