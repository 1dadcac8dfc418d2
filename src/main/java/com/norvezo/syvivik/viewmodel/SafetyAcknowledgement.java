/*
 * Given a loaded MeterReadingState, marks the safeguard and the special instruction acknowledged,
 * then returns Unit without suspending.
 */
package com.norvezo.syvivik.viewmodel;

import com.norvezo.syvivik.viewmodel.syvivik.MeterReadingState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SafetyAcknowledgement implements IWhenLoadedActivation {

    /**
     * Stateless, so one shared instance serves every call.
     */
    public static final SafetyAcknowledgement instance = new SafetyAcknowledgement();

    @Override
    public Object whenLoaded(MeterReadingState state, Continuation<? super Unit> continuation) {
        state.getSyviVikContent().getSafetyMessageState().acknowledgeSafeguard();
        state.getSyviVikContent().getSafetyMessageState().acknowledgeSpecialInstruction();
        return Unit.INSTANCE;
    }
}
