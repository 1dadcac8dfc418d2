/*
 * Keeps at most one current RadioReadingJob in a state flow and cancels the previous job when a
 * new one is registered. Building a job registers it, then launches two coroutines in the caller's
 * scope: one forwards progress events, and the other awaits the result, posts it only if the job
 * is still current, then cancels and clears it. Compose callers observe whether any job is
 * registered.
 */
package com.norvezo.syvivik.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import com.norvezo.domain.wirelessreading.RadioOperationResult
import com.norvezo.domain.wirelessreading.RadioProgressEvent
import com.norvezo.domain.wirelessreading.RadioReadingJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ActiveRadioReadingJob {

    /**
     * Null means no job is registered.
     */
    private val activeJob = MutableStateFlow<RadioReadingJob?>(null)

    fun buildRadioReadingJob(
        parentScope: CoroutineScope,
        postProgress: suspend (RadioProgressEvent) -> Unit,
        postOperationResult: suspend (RadioOperationResult) -> Unit
    ): RadioReadingJob =
        RadioReadingJob().also { job ->
            ensureJobIsActive(job)

            parentScope.launch {
                // This loop ends only when progressChannel is closed.
                for (progress in job.progressChannel) {
                    postProgress(progress)
                }
            }

            parentScope.launch {
                val result = job.awaitResult()
                val isCurrentActiveJob = activeJob.value === job
                if (!isCurrentActiveJob) {
                    // A newer job replaced this one; discard its result.
                    job.cancel()
                    return@launch
                }
                postOperationResult(result)
                job.cancel()
                // This clears the slot only if it still equals this job, so a job registered while
                // the result was posted stays.
                activeJob.compareAndSet(job, null)
            }
        }

    @Composable
    fun collectIsActiveAsState(): State<Boolean> {
        val isActiveState = activeJob.collectAsState()
        // The derived state changes only when a job appears or is cleared.
        return remember { derivedStateOf { isActiveState.value != null } }
    }

    /** True while a job is registered, that is from its start until its result is posted or it is cancelled. */
    fun isActive(): Boolean = activeJob.value != null

    fun ensureJobIsActive(job: RadioReadingJob) {
        val current = activeJob.value
        // Registering the current job again does not cancel it.
        if (current === job) return
        current?.cancel()
        activeJob.value = job
    }

    fun cancelAndRemoveExistingJob() {
        // The loop retries if another job was registered between the read and compareAndSet, and
        // it cancels each job it reads.
        do {
            val current = activeJob.value
            current?.cancel()
        } while (!activeJob.compareAndSet(current, null))
    }
}
