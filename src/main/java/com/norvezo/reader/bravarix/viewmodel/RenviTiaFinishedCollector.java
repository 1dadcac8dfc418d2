/*
 * Collects RenviTiaReadingState values and, for each finished one, passes a RenviTiaInvalidation
 * wrapping it to the BravaRixState's data invalidation function, suspending until that call
 * completes.
 */
package com.norvezo.reader.bravarix.viewmodel;

import com.norvezo.syvivik.state.RenviTiaReadingState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowCollector;

// Invalidates the walk-by data once an AMR group reading has finished.
public final class RenviTiaFinishedCollector implements FlowCollector<RenviTiaReadingState> {

    public final BravaRixState bravaRixState;

    public RenviTiaFinishedCollector(BravaRixState bravaRixState) {
        this.bravaRixState = bravaRixState;
    }

    @Override
    public Object emit(RenviTiaReadingState renviTiaReadingState, Continuation<? super Unit> continuation) {
        // A null or unfinished state returns Unit at once without calling the invalidation
        // function.
        if (renviTiaReadingState != null && renviTiaReadingState.isFinished()) {
            Object result = bravaRixState.getBravaRixDataInvalidation().invoke(
                    new DataInvalidation.RenviTiaInvalidation(renviTiaReadingState),
                    continuation
            );
            // If the call suspended, its marker is passed up so the collector resumes later; a
            // result that completed at once is dropped in favour of Unit.
            return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
