package com.norvezo.reader.configurationtools;

import com.norvezo.common.managers.SelnoTecManager;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Bridges the callback to a coroutine: onComplete resumes the suspended caller with Unit.
 */
public final class CommandCompletedContinuation implements SelnoTecManager.CommandCompletedCallback {
    public final Continuation<? super Unit> continuation;

    public CommandCompletedContinuation(Continuation<? super Unit> continuation) {
        this.continuation = continuation;
    }

    /**
     * The continuation from suspendCoroutine accepts one resume only, so a second onComplete call throws
     * IllegalStateException.
     */
    @Override // com.norvezo.common.managers.SelnoTecManager.CommandCompletedCallback
    public final void onComplete() {
        // A successful kotlin.Result is passed as its bare value.
        continuation.resumeWith(Unit.INSTANCE);
    }
}
