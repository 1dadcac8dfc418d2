/*
 * Reacts to RenviTiaReadingState emissions only when the state is non-null and finished. In that
 * case it passes a DataInvalidation.RenviTiaInvalidation wrapping the state to the function
 * obtained from getBravaRixDataInvalidation.
 */
package com.norvezo.reader.bravarix.viewmodel;

import com.norvezo.syvivik.state.RenviTiaReadingState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Invalidates the AMR group content once a group reading has finished.
 */
public final class RenviTiaReadingStateCollector implements FlowCollector<RenviTiaReadingState> {
    public final BravaRixState state;

    public RenviTiaReadingStateCollector(BravaRixState bravaRixState) {
        this.state = bravaRixState;
    }

    @Override
    public Object emit(RenviTiaReadingState renviTiaReadingState, Continuation<? super Unit> continuation) {
        Object result;
        // A null or unfinished state returns Unit at once. For a finished state, the
        // invalidation's result is returned only when it is COROUTINE_SUSPENDED, so the flow
        // resumes later, and any other result is replaced by Unit.
        return (renviTiaReadingState != null && renviTiaReadingState.isFinished() && (result = this.state.getBravaRixDataInvalidation().invoke(new DataInvalidation.RenviTiaInvalidation(renviTiaReadingState), continuation)) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) ? result : Unit.INSTANCE;
    }
}
