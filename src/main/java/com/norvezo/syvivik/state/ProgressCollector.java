/*
 * Flow collector that hands each RadioReadResult to RadioReadingState.postReadResult and waits for
 * it to finish before the next value is taken.
 */
package com.norvezo.syvivik.state;

import com.norvezo.syvivik.domain.wirelessreading.RadioReadResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowCollector;

public final class ProgressCollector implements FlowCollector {
    public final RadioReadingState radioReadingState;

    public ProgressCollector(RadioReadingState radioReadingState) {
        this.radioReadingState = radioReadingState;
    }

    @Override
    public Object emit(Object obj, Continuation continuation) {
        RadioReadResult result = (RadioReadResult) obj;
        return emit(result, continuation);
    }

    public final Object emit(RadioReadResult result, Continuation<? super Unit> continuation) {
        Object post = radioReadingState.postReadResult(result, continuation);
        // When postReadResult suspends, its marker must be passed up so the coroutine resumes
        // later; any other result is dropped and Unit is returned.
        if (post == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return post;
        }
        return Unit.INSTANCE;
    }
}
