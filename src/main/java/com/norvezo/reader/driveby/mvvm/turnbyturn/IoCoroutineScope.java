/*
 * Shared coroutine scope whose context is only the IO dispatcher. It has no Job, so coroutines
 * launched in it cannot be cancelled through the scope as a group.
 */
package com.norvezo.reader.driveby.mvvm.turnbyturn;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class IoCoroutineScope implements CoroutineScope {
    public static final IoCoroutineScope INSTANCE = new IoCoroutineScope();

    /**
     * Returns the context of this scope.
     */
    @Override
    public CoroutineContext getCoroutineContext() {
        return Dispatchers.getIO();
    }
}
