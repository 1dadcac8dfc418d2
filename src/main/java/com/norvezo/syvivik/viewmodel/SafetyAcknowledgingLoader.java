/*
 * On each loaded meter reading, acknowledges both the safeguard and the special instruction in
 * that reading's safety message state. The class keeps no instance fields, so one INSTANCE serves
 * every caller.
 */
package com.norvezo.syvivik.viewmodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvezo.syvivik.viewmodel.syvivik.MeterReadingState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Ensure that alerts in the safety message bar are dismissed when a new reading is loaded.
 */
public final class SafetyAcknowledgingLoader implements MeterReadingLoadedHandler {

    public static final SafetyAcknowledgingLoader INSTANCE =
            new SafetyAcknowledgingLoader();

    @Nullable
    @Override
    public Object whenLoaded(@NonNull MeterReadingState state,
                             @NonNull Continuation<? super Unit> continuation) {
        state.getSyviVikContent().getSafetyMessageState().acknowledgeSafeguard();
        state.getSyviVikContent().getSafetyMessageState().acknowledgeSpecialInstruction();

        // Returning Unit directly, not the coroutine suspension marker, tells the Kotlin caller
        // the work finished without suspending.
        return Unit.INSTANCE;
    }
}
