/*
 * Flow collector that, on each Unit emission, runs ReplaceMeterState's
 * shouldAdvanceToReplaceScreen check through its static access method.
 */
package com.norvezo.syvivik.state;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowCollector;

public final class ShouldAdvanceCollector implements FlowCollector {
    public final ReplaceMeterState replaceMeterState;

    public ShouldAdvanceCollector(ReplaceMeterState replaceMeterState) {
        this.replaceMeterState = replaceMeterState;
    }

    @Override
    public Object emit(Object obj, Continuation continuation) {
        Unit unit = (Unit) obj;
        return emit(unit, continuation);
    }

    public final Object emit(Unit unit, Continuation<? super Unit> continuation) {
        Object shouldAdvanceToReplaceScreen = ReplaceMeterState._access$shouldAdvanceToReplaceScreen(replaceMeterState, continuation);
        // A suspension marker is returned as is, so the collector resumes once the check
        // completes; any other result is discarded and Unit is returned in its place.
        if (shouldAdvanceToReplaceScreen == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return shouldAdvanceToReplaceScreen;
        }
        return Unit.INSTANCE;
    }
}
