/*
 * A one-shot latch built on a Job: waitUntilResumed suspends until resume completes the job, after
 * which isResumed is true and every wait returns at once.
 */
package com.dranolio.flowredux.util

import kotlin.jvm.JvmInline
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

@JvmInline
internal value class CoroutineWaiter(private val job: CompletableJob = Job()) {

    internal val isResumed get() = job.isCompleted

    internal fun isTheSame(other: CoroutineWaiter) = job === other.job

    internal fun resume() {
        job.complete()
    }

    internal suspend fun waitUntilResumed() = job.join()
}
