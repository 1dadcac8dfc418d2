/*
 * Runs action only when the mutex can be taken without suspending, unlocks it afterwards even if
 * action throws, and returns whether action ran.
 */
@file:JvmName("MutexUtilsKt")

package com.norvezo.common.utils.coroutines

import kotlinx.coroutines.sync.Mutex

inline fun Mutex.withTryLock(owner: Any? = null, action: ()->Unit): Boolean {
    val acquired = tryLock(owner)
    if (acquired) {
        try {
            action()
        }
        finally {
            unlock(owner)
        }
    }

    return acquired
}
