/*
 * Resumes a coroutine continuation with a future's value when run. run calls get on the future,
 * wraps the value as a successful Result and resumes the continuation with it.
 */
package com.norvezo.opticalscanner.scanning;

import com.google.common.util.concurrent.h1_2;

import kotlin.Result;
import kotlin.coroutines.SafeContinuation;

public final class FutureResumeRunnable implements Runnable {
    public FutureResumeRunnable(SafeContinuation continuation, h1_2 future) {
        this.continuation = continuation;
        this.future = future;
    }

    @Override
    public final void run() {
        try {
            Result.Companion companion = Result.Companion;
            // If get throws, resumeWith is skipped, so the continuation is not resumed here, and
            // the throwable leaves run unchanged and undeclared.
            Object result = Result.constructor_impl(this.future.get());
            this.continuation.resumeWith(result);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any exception from the future without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as is. The
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }

    public final SafeContinuation continuation;
    public final h1_2 future;
}
