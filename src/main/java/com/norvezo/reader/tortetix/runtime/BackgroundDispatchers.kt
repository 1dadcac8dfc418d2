/*
 * Provides lazily built coroutine dispatchers: an orchestrator worker, an IO writer, one single
 * thread per driver, and a shared IO view capped at ten parallel tasks. Each single-thread
 * dispatcher runs its tasks one at a time in submission order. The orchestrator's thread is
 * recorded when it is created, so code can ask whether it is running on it.
 */
package com.norvezo.reader.tortetix.runtime

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

object BackgroundDispatchers {
    /**
     * Nothing is built until the getter is first read, and the thread starts only when the first
     * task is dispatched.
     */
    private val workerDispatcherLazy = lazy { BackgroundDispatchers.createSingleThreadExecutor("BGROrchestrator").asCoroutineDispatcher() }
    private val ioWriteDispatcherLazy = lazy { BackgroundDispatchers.createSingleThreadExecutor("BGROrchestratorIOWriter").asCoroutineDispatcher() }
    /**
     * Borrows threads from Dispatchers.IO but lets at most ten of this view's tasks run at once.
     */
    private val ioDispatcherLazy = lazy { Dispatchers.IO.limitedParallelism(10) }

    private val radianDispatcherLazy = lazy { BackgroundDispatchers.createSingleThreadExecutor("BGRRadianDriver").asCoroutineDispatcher() }
    private val norvoviaDispatcherLazy = lazy { BackgroundDispatchers.createSingleThreadExecutor("BGRNorvoviaDriver").asCoroutineDispatcher() }
    private val homeriderDispatcherLazy = lazy { BackgroundDispatchers.createSingleThreadExecutor("BGRHomeRiderDriver").asCoroutineDispatcher() }
    private val izarDispatcherLazy = lazy { BackgroundDispatchers.createSingleThreadExecutor("BGRIzarScheduler").asCoroutineDispatcher() }
    private val wmbusDispatcherLazy = lazy { BackgroundDispatchers.createSingleThreadExecutor("BGRWmbusDriver").asCoroutineDispatcher() }

    val workerDispatcher: ExecutorCoroutineDispatcher
        get() = workerDispatcherLazy.value

    val ioWriteDispatcher: ExecutorCoroutineDispatcher
        get() = ioWriteDispatcherLazy.value

    val ioDispatcher: CoroutineDispatcher
        get() = ioDispatcherLazy.value

    val radianDispatcher: ExecutorCoroutineDispatcher
        get() = radianDispatcherLazy.value

    val norvoviaDispatcher: ExecutorCoroutineDispatcher
        get() = norvoviaDispatcherLazy.value

    val homeriderDispatcher: ExecutorCoroutineDispatcher
        get() = homeriderDispatcherLazy.value

    val izarDispatcher: ExecutorCoroutineDispatcher
        get() = izarDispatcherLazy.value

    val wmbusDispatcher: ExecutorCoroutineDispatcher
        get() = wmbusDispatcherLazy.value

    // Thread affinity is not enforced here; see isWorkerThread()
    fun requireWorkerThread() {}

    @Volatile
    private var workerThread: Thread? = null

    /**
     * False until the orchestrator executor has started its thread, and false on every other
     * thread, including the driver threads.
     */
    fun isWorkerThread(): Boolean =
        Thread.currentThread() === workerThread

    /**
     * If a thread dies from an uncaught failure, the executor asks this factory for a new one, and
     * for the orchestrator name workerThread is overwritten.
     */
    private fun createSingleThreadExecutor(threadName: String): ExecutorService =
        Executors.newSingleThreadExecutor { runnable ->
            Thread(runnable, threadName).also { thread ->
                if (threadName == "BGROrchestrator") {
                    workerThread = thread
                }
            }
        }
}
