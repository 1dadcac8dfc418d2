/*
 * Pairs a worker-dispatcher scope with an I/O-write-dispatcher scope; create gives each its own
 * SupervisorJob, so one failed child cancels neither its siblings nor the other scope.
 */
package com.norvezo.reader.tortetix.runtime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

data class TorteTixRuntimeScopes(
    val workerCoroutineScope: CoroutineScope,
    val ioCoroutineScope: CoroutineScope,
) {
    companion object {
        fun create(): TorteTixRuntimeScopes = TorteTixRuntimeScopes(
            workerCoroutineScope = CoroutineScope(BackgroundDispatchers.workerDispatcher + SupervisorJob()),
            ioCoroutineScope = CoroutineScope(BackgroundDispatchers.ioWriteDispatcher + SupervisorJob()),
        )
    }
}
