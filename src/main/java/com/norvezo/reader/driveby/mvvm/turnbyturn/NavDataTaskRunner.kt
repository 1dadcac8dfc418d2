/*
 * Ensures that a new navigation data task starts only when no earlier task's job is still running;
 * a refused task is dropped with a warning, not queued. The runner itself is the completion
 * handler that clears the flag.
 */
package com.norvezo.reader.driveby.mvvm.turnbyturn

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job

//Runs one navigation data task at a time; the lock is released when the task's job completes
object NavDataTaskRunner : (Throwable?) -> Unit {

    private val running = AtomicBoolean(false)

    fun send(task: () -> Job) {
        if(running.compareAndSet(false, true)) {
            NavResponseProvider.log.info("Acquired lock to execute navigation data retrieval task")
            try {
                val job = task.invoke()
                job.invokeOnCompletion(this)
            } catch(e: Throwable) {
                NavResponseProvider.log.error("Error invoking task. Removing nav data retrieval lock", e)
                // Without this reset, a task that throws before returning a job would leave the
                // flag set and block every later task.
                running.set(false)
            }
        } else {
            NavResponseProvider.log.warn("Failed to get lock for navigation data retrieval task")
        }
    }

    override fun invoke(t: Throwable?) {
        running.set(false)
        NavResponseProvider.log.info("Released nav data retrieval lock")
        t?.let { NavResponseProvider.log.error("Error completing coroutine", it) }
    }
}
