/*
 * Suspend-style callback on the loaded MeterReadingState: Continuation in, Object out, per
 * Kotlin's suspend convention.
 */
package com.norvezo.syvivik.viewmodel;

import com.norvezo.syvivik.viewmodel.syvivik.MeterReadingState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface MeterLoadedHandler {
    Object whenLoaded(MeterReadingState meterReadingState, Continuation<? super Unit> continuation);
}
