/*
 * Holds two nullable values behind a coroutine Mutex; callers change them inside withLock, and the
 * volatile fields keep plain reads visible across threads.
 */
package com.norvezo.common.utils.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class MutableSuspendPair<T> {

    @Volatile
    var first: T? = null

    @Volatile
    var last: T? = null

    val lock: Mutex = Mutex()

    // clears both values in a background coroutine, under the lock
    fun reset() {
        // reset returns at once, so the old values stay readable until the launched coroutine
        // takes the lock.
        CoroutineScope(Dispatchers.Default).launch {
            withLock {
                first = null
                last = null
            }
        }
    }

    /**
     * The Mutex is not reentrant, so calling withLock again inside action suspends forever.
     */
    suspend inline fun withLock(action: MutableSuspendPair<T>.() -> Unit) = lock.withLock { action() }
}
