package com.norvezo.reader.driveby.mvvm.turnbyturn

import kotlinx.coroutines.Job
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Lets only one navigation data retrieval task run at a time.
 * Tasks sent while another one is still running are not executed.
 */
object NavRetrievalLock : (Throwable?) -> Unit {

    /**
     * True while a retrieval Job is running.
     */
    private val locked = AtomicBoolean(false)

    /**
     * Runs when the Job completes, fails or is cancelled, and always frees the lock.
     */
    override fun invoke(e: Throwable?) {
        locked.set(false)
        NavResponseProvider.log.info("Released nav data retrieval lock")
        if (e != null) NavResponseProvider.log.error("Error completing coroutine", e)
    }

    fun send(task: () -> Job) {
        // Atomic, so only one caller wins. Tasks that arrive while the lock is held are dropped,
        // not queued.
        if (locked.compareAndSet(false, true)) {
            NavResponseProvider.log.info("Acquired lock to execute navigation data retrieval task")
            try {
                task().invokeOnCompletion(NavRetrievalLock)
            } catch (t: Throwable) {
                NavResponseProvider.log.error("Error invoking task. Removing nav data retrieval lock", t)
                // No Job exists to release the lock, so it is freed here.
                locked.set(false)
            }
        } else {
            NavResponseProvider.log.warn("Failed to get lock for navigation data retrieval task")
        }
    }
}
