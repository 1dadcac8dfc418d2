/*
 * Flow collector that forwards each finished group reading state, wrapped in a
 * RenviTiaInvalidation, to the invalidation function held by BravaRixState.
 */
package com.norvezo.reader.bravarix.viewmodel;

import com.norvezo.syvivik.state.RenviTiaReadingState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Invalidates the walk-by data once an AMR group reading state has finished.
 */
public final class RenviTiaStateCollector implements FlowCollector<RenviTiaReadingState> {

    public final BravaRixState state;

    public RenviTiaStateCollector(BravaRixState state) {
        this.state = state;
    }

    @Override
    public Object emit(RenviTiaReadingState value, Continuation<? super Unit> continuation) {
        // Null and unfinished states trigger nothing and complete at once with Unit.
        if (value != null && value.isFinished()) {
            Object object = state.getBravaRixDataInvalidation().invoke(
                    new DataInvalidation.RenviTiaInvalidation(value)
                    , continuation
            );

            // If the invalidation suspends, the marker is passed up so the flow resumes this emit
            // later; otherwise emission completes with Unit.
            if (object == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return object;
            }
        }

        return Unit.INSTANCE;
    }
}
