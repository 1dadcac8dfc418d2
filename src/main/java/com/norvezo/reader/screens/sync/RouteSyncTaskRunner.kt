/*
 * Runs at most one sync command at a time across the app, using an atomic reference that holds the
 * running task as a lock. A plain lambda is wrapped in a lazily started coroutine on the IO
 * dispatcher, so the lock and completion handler are in place before the work begins. While a task
 * holds the lock, the loading indicator is shown; the completion handler hides it, logs the
 * outcome and clears the lock. Other code can query isLocked or ask the current task to cancel.
 */
package com.norvezo.reader.screens.sync

import androidx.lifecycle.viewModelScope
import com.norvezo.common.model.route.ICancellableSyncTask
import com.norvezo.reader.viewmodel.NorvezoViewModel
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.slf4j.Logger
import org.slf4j.LoggerFactory

object RouteSyncTaskRunner {
    val logger: Logger = LoggerFactory.getLogger(RouteSyncTaskRunner::class.java)
    val activeTask = AtomicReference<ICancellableSyncTask>(null)

    fun send(viewModel: NorvezoViewModel, command: () -> Unit): Boolean {
        // Lazy start: if the lock is not acquired, this job is never started.
        val wrapperJob = viewModel.viewModelScope.launch(start = CoroutineStart.LAZY) {
            withContext(Dispatchers.IO) {

                command()

            }
        }
        return send(viewModel, JobBackedSyncTask(wrapperJob))
    }

    fun send(viewModel: NorvezoViewModel, command: ICancellableSyncTask): Boolean {
        // Take the lock unless another task already holds it
        val acquiredLock: Boolean
        // The compare-and-set fails whenever a task is held. If the holder releases between that
        // call and the get below, the loop retries instead of reporting failure.
        while (true) {
            if (activeTask.compareAndSet(null, command)) {
                acquiredLock = true
                break
            }

            if (activeTask.get() != null) {
                acquiredLock = false
                break
            }
        }

        if (acquiredLock) {
            logger.info("Acquired lock for sync activity command")
            try {
                viewModel.showLoadInProgressIndicator(true)

                val job = command.job
                // Runs on success, failure and cancellation alike: the indicator is hidden and the
                // lock released in every case.
                job.invokeOnCompletion { throwable ->
                    viewModel.showLoadInProgressIndicator(false)
                    // A null throwable means normal completion. Cancellation is only a warning,
                    // because the command may have finished anyway.
                    throwable?.also {
                        if (it is CancellationException) {
                            logger.warn("Sync command was cancelled, the command may still have finished if it doesn't support cancellation", it)
                        } else {
                            logger.error("Error completing sync activity command", it)
                        }
                    }
                    logger.info("Command completed: Released lock")
                    activeTask.set(null)
                }
                // start returns false if the job was already started. In that case the lock is
                // still held and is released by the completion handler, and the method reports
                // success.
                val startSuccess = job.start()

                if (!startSuccess) {
                    logger.warn("The job was already started")
                    return acquiredLock
                }
            } catch (e: Throwable) {
                // Setup failed, so the completion handler may never run; the lock is cleared here
                // and the method still returns true.
                logger.error("Error launching command, releasing lock:", e)
                activeTask.set(null)
            }
        } else {
            logger.warn("Failed to get lock for sync activity")
        }
        return acquiredLock
    }

    fun isLocked(): Boolean {
        // A snapshot only; the running task may finish and release the lock right after this
        // returns.
        return activeTask.get() != null
    }

    suspend fun requestCancellation(): Boolean {
        // Returns false when no task holds the lock; otherwise returns the task's own answer to
        // cancel.
        return activeTask.get()?.cancel() ?: false
    }
}
