/*
 * Runs an action only if the mutex can be taken without suspending, and unlocks it even when the
 * action throws.
 */
package com.norvezo.common.utils.coroutines

import kotlinx.coroutines.sync.Mutex

inline fun Mutex.withTryLock(owner: Any? = null, action: () -> Unit): Boolean
{
    return if (this.tryLock(owner))
    {
        try
        {
            action()
        }
        finally
        {
            this.unlock(owner)
        }

        true
    }
    else
    {
        false
    }
}
