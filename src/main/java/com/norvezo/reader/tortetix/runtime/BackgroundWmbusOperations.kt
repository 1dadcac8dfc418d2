/*
 * Runs driver work on the single wmbus thread, setting the application's class loader as that
 * thread's context class loader before each block.
 */
package com.norvezo.reader.tortetix.runtime

import com.norvezo.common.ReaderApplication
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

object BackgroundWmbusOperations {
    private val mutex = Mutex()

    private fun configureContextClassLoader() {
        Thread.currentThread().contextClassLoader = ReaderApplication.getAppContext().classLoader
    }

    /**
     * Takes no lock, so it can run between the suspension points of a locked driver operation.
     */
    suspend fun <T> run(block: () -> T): T =
        withContext(BackgroundDispatchers.wmbusDispatcher) {
            configureContextClassLoader()
            block()
        }

    suspend fun <T> runDriverOperation(block: suspend () -> T): T =
        mutex.withLock {
            withContext(BackgroundDispatchers.wmbusDispatcher) {
                configureContextClassLoader()
                block()
            }
        }
}
