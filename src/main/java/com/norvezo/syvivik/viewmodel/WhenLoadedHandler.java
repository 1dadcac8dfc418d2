/*
 * Callback seen from Java as a Kotlin suspend function that takes the MeterReadingState and yields
 * Unit.
 */
package com.norvezo.syvivik.viewmodel;

import com.norvezo.syvivik.viewmodel.syvivik.MeterReadingState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface WhenLoadedHandler {
    Object whenLoaded(MeterReadingState meterReadingState, Continuation<? super Unit> continuation);
}
