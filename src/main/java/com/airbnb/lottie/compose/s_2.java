/*
 * Bridges a C_2 callback to a coroutine: onResult resumes the held continuation, passing the
 * delivered object as a successful Result.
 */
package com.airbnb.lottie.compose;

import com.airbnb.lottie.C_2;

import kotlin.Result;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class s_2 implements C_2 {
    public final CancellableContinuationImpl a;

    public s_2(CancellableContinuationImpl cancellableContinuationImpl) {
        this.a = cancellableContinuationImpl;
    }

    @Override
    public final void onResult(Object obj) {
        CancellableContinuationImpl cancellableContinuationImpl = this.a;
        // Once the continuation has completed, for example after cancellation, any later result is
        // dropped instead of being resumed.
        if (!cancellableContinuationImpl.isCompleted()) {
            cancellableContinuationImpl.resumeWith(Result.constructor_impl(obj));
        }
    }
}
