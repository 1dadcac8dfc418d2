package com.norvezo.reader.configurationtools;

import com.norvezo.common.managers.SelnoTecManager;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.SafeContinuation;

/**
 * Bridges the callback to a coroutine: onComplete resumes the suspended caller with Unit.
 */
public final class CommandCompletedContinuation implements SelnoTecManager.CommandCompletedCallback {
    public final SafeContinuation continuation;

    public CommandCompletedContinuation(SafeContinuation safeContinuation) {
        this.continuation = safeContinuation;
    }

    /**
     * A SafeContinuation accepts one resume only, so a second onComplete call throws
     * IllegalStateException.
     */
    @Override // com.norvezo.common.managers.SelnoTecManager.CommandCompletedCallback
    public final void onComplete() {
        SafeContinuation continuation = this.continuation;
        Result.Companion companion = Result.Companion;
        Object success = Result.constructor_impl(Unit.INSTANCE);

        continuation.resumeWith(success);
    }
}
