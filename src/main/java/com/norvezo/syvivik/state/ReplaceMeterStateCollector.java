/*
 * Collects a flow of Unit signals and, for each one, calls ReplaceMeterState's
 * shouldAdvanceToReplaceScreen accessor with the held state and this call's continuation. Every
 * signal therefore re-runs that suspending check.
 */
package com.norvezo.syvivik.state;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class ReplaceMeterStateCollector implements FlowCollector {
    public final ReplaceMeterState $replaceMeterState;

    public ReplaceMeterStateCollector(ReplaceMeterState $replaceMeterState) {
        this.$replaceMeterState = $replaceMeterState;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public Object emit(Object o, Continuation continuation) {
        return emit((Unit) o, continuation);
    }

    public final Object emit(Unit unit, Continuation<? super Unit> continuation) {
        // The accessor's result is returned as-is, so a suspension inside it suspends the flow's
        // emission.
        return ReplaceMeterState._access$shouldAdvanceToReplaceScreen(this.$replaceMeterState, continuation);
    }
}
