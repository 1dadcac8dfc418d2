/*
 * Holds executor-backed coroutine dispatchers that are created on first use, most by a
 * WorkflowSupplier initializer given an integer. Each getter reads a lazy holder and casts its
 * value to ExecutorCoroutineDispatcher, so the first call creates it and later calls return the
 * same instance. The Norvovia dispatcher wraps the named executor's holder rather than having its
 * own supplier.
 */
package com.norvezo.reader.tortetix.runtime

import com.norvezo.domain.workflows.WorkflowSupplier
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

object WorkerDispatchers {
    /**
     * Kotlin lazy defaults to synchronized mode, so each initializer runs at most once even when
     * several threads ask at the same moment.
     */
    private val backgroundDispatcher = lazy(
        initializer = WorkflowSupplier(19),
    )
    private val workerDispatcher = lazy(
        initializer = WorkflowSupplier(24),
    )
    private val partialReadDispatcher = lazy(
        initializer = WorkflowSupplier(25),
    )
    private val ioWriteDispatcher = lazy(
        initializer = WorkflowSupplier(26),
    )
    private val driveByDispatcher = lazy(
        initializer = WorkflowSupplier(27),
    )
    private val ioReadDispatcher = lazy(
        initializer = WorkflowSupplier(28),
    )
    /**
     * The value must be an ExecutorService, or the cast in the Norvovia holder throws
     * ClassCastException on first access.
     */
    private val namedExecutor = lazy(
        initializer = WorkflowSupplier(29),
    )

    // Wraps the shared named executor as a coroutine dispatcher.
    private val norvoviaDispatcher = lazy {
        (namedExecutor.value as ExecutorService).asCoroutineDispatcher()
    }
    private val mapDispatcher = lazy(
        initializer = WorkflowSupplier(20),
    )
    private val homeriderDispatcher = lazy(
        initializer = WorkflowSupplier(21),
    )
    private val leakDispatcher = lazy(
        initializer = WorkflowSupplier(22),
    )
    private val izarDispatcher = lazy(
        initializer = WorkflowSupplier(23),
    )

    /**
     * JvmStatic exposes this to Java as a static method; the executor runs tasks one at a time on
     * one thread made by the factory from b_2(name, 1).
     */
    @JvmStatic
    fun createNamedExecutor(
        name: String,
    ): ExecutorService = Executors.newSingleThreadExecutor(
        androidx.emoji2.text.b_2(
            name,
            1,
        ),
    )

    /**
     * If a supplier yields another type, this cast throws ClassCastException on the first call,
     * and so do the getters below.
     */
    fun getWorkerDispatcher(): ExecutorCoroutineDispatcher = workerDispatcher.value as ExecutorCoroutineDispatcher

    /**
     * The first call also creates the named executor, because the wrapper reads
     * namedExecutor.value.
     */
    fun getNorvoviaDispatcher(): ExecutorCoroutineDispatcher = norvoviaDispatcher.value as ExecutorCoroutineDispatcher

    fun getIzarDispatcher(): ExecutorCoroutineDispatcher = izarDispatcher.value as ExecutorCoroutineDispatcher

    fun getHomeriderDispatcher(): ExecutorCoroutineDispatcher = homeriderDispatcher.value as ExecutorCoroutineDispatcher

    fun getIoReadDispatcher(): ExecutorCoroutineDispatcher = ioReadDispatcher.value as ExecutorCoroutineDispatcher

    fun getIoWriteDispatcher(): ExecutorCoroutineDispatcher = ioWriteDispatcher.value as ExecutorCoroutineDispatcher
}
