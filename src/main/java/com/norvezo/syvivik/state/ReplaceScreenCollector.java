/*
 * A flow collector that, on each Unit emission, hands off to ReplaceMeterState's check of whether
 * to advance to the replace screen.
 */
package com.norvezo.syvivik.state;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class ReplaceScreenCollector implements FlowCollector {
    public final ReplaceMeterState replaceMeterState;

    public ReplaceScreenCollector(ReplaceMeterState replaceMeterState) {
        this.replaceMeterState = replaceMeterState;
    }

    /**
     * Casts to Unit, so any other value throws ClassCastException.
     */
    @Override
    public Object emit(Object obj, Continuation continuation) {
        return emit((Unit) obj, continuation);
    }

    /**
     * Passes on whatever the suspending check returns, which may be the suspension marker.
     * Collection waits until the check finishes.
     */
    public final Object emit(Unit unit, Continuation<? super Unit> continuation) {
        return ReplaceMeterState._access$shouldAdvanceToReplaceScreen(this.replaceMeterState, continuation);
    }
}
