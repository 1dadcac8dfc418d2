/*
 * Keeps background reading stopped while any blocking operation is held, by tracking held
 * operations in a list guarded by a mutex. beginOperation adds an entry and asks the service
 * client to suspend reading only when the list was empty. launchEndOperation later removes one
 * matching entry without waiting, and reading resumes once the list is empty again. Each begin
 * that returned true therefore needs one matching end, or reading stays suspended. The current
 * list is published through blockingOperations.
 */
package com.norvezo.reader.tortetix.controller

import com.norvezo.domain.system.TorteTixCoordinator
import com.norvezo.domain.system.BlockingOperationType
import com.norvezo.domain.wirelessreading.RadioError
import com.norvezo.reader.tortetix.service.TorteTixServiceClient
import java.util.concurrent.CancellationException
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.slf4j.LoggerFactory

class DefaultTorteTixCoordinator(
    private val serviceClient: TorteTixServiceClient
) : TorteTixCoordinator {

    /**
     * Runs end-of-operation work on the main dispatcher; the SupervisorJob keeps one failed launch
     * from cancelling later ones.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private val mutex = Mutex()
    private val operationsState = MutableStateFlow<List<BlockingOperationType>>(emptyList())
    override val blockingOperations: StateFlow<List<BlockingOperationType>> = operationsState

    /**
     * Mutable counterpart of operationsState, changed only while the mutex is held. Duplicates
     * count separately, so [A, A] needs two ends.
     */
    private val heldOperations = mutableListOf<BlockingOperationType>()

    private fun removeHeldOperation(type: BlockingOperationType) {
        // Removes one entry only: with [A, B, A], ending A leaves [A, B], and reading stays
        // suspended until B and the other A end too. A type that is not held is ignored.
        val index = heldOperations.lastIndexOf(type)
        if (index >= 0) {
            heldOperations.removeAt(index)
            operationsState.value = heldOperations.toPersistentList()
            if (heldOperations.isEmpty()) serviceClient.resumeReadingAfterOperation()
        }
    }

    override suspend fun beginOperation(
        operation: BlockingOperationType,
        onCoordinationWait: ((RadioError?) -> Unit)?
    ): Boolean = withContext(Dispatchers.Main.immediate) {
        try {
            mutex.withLock {
                val wasIdle = heldOperations.isEmpty()
                heldOperations += operation
                operationsState.value = heldOperations.toList()
                // Only the first held operation has to stop background reading
                if (wasIdle) {
                    // If suspending fails, the entry just added is taken out again, which empties
                    // the list and resumes reading. The exception then reaches the outer catch, so
                    // the call returns false.
                    try {
                        // The null callback signals a wait only when reading is running; a service
                        // that is already paused or suspended skips it.
                        if (!serviceClient.isPausedOrSuspended()) {
                            onCoordinationWait?.invoke(null)
                        }
                        serviceClient.suspendReadingForOperation()
                    } catch (e: Exception) {
                        removeHeldOperation(operation)
                        throw e
                    }
                }
            }
            true
        } catch (e: CancellationException) {
            onCoordinationWait?.invoke(RadioError.CoordinationCancelled)
            false
        } catch (e: Exception) {
            logger.error("Background reading did not stop for {}", operation, e)
            onCoordinationWait?.invoke(RadioError.TorteTixDidNotStop)
            false
        }
    }

    /**
     * Does not wait: the removal is queued on the scope and runs once the mutex is free.
     */
    override fun launchEndOperation(operation: BlockingOperationType) {
        scope.launch { mutex.withLock { removeHeldOperation(operation) } }
    }

    companion object {
        private val logger = LoggerFactory.getLogger(DefaultTorteTixCoordinator::class.java)
    }
}
