/*
 * Declares the callback run after a meter reading loads, implemented by SafetyAcknowledgingLoader.
 */
package com.norvezo.syvivik.viewmodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvezo.syvivik.viewmodel.syvivik.MeterReadingState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Called once a meter reading has been loaded.
 */
public interface MeterReadingLoadedHandler {
    /**
     * The Continuation parameter and the Object result give whenLoaded the shape Kotlin callers
     * use as a suspend function returning Unit.
     */
    @Nullable
    Object whenLoaded(@NonNull MeterReadingState meterReadingState, @NonNull Continuation<? super Unit> continuation);
}
