/*
 * Stateless WhenLoadedHandler shared through INSTANCE. On each call it marks both the safeguard
 * and the special instruction as acknowledged on the loaded state's safety message state.
 */
package com.norvezo.syvivik.viewmodel;

import com.norvezo.syvivik.viewmodel.syvivik.MeterReadingState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SafetyAcknowledgingLoadHandler implements WhenLoadedHandler {
    public static final SafetyAcknowledgingLoadHandler INSTANCE = new SafetyAcknowledgingLoadHandler();

    @Override // com.norvezo.syvivik.viewmodel.WhenLoadedHandler
    public final Object whenLoaded(MeterReadingState meterReadingState, Continuation<? super Unit> continuation) {
        meterReadingState.getSyviVikContent().getSafetyMessageState().acknowledgeSafeguard();
        meterReadingState.getSyviVikContent().getSafetyMessageState().acknowledgeSpecialInstruction();
        // Returning Unit directly, and never the suspension marker, means the call completes at
        // once without using the continuation.
        return Unit.INSTANCE;
    }
}
