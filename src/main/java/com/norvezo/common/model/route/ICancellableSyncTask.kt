/*
 * Exposes a sync task's coroutine Job and a suspending, Boolean-returning cancel.
 */
package com.norvezo.common.model.route

import kotlinx.coroutines.Job

interface ICancellableSyncTask {
    suspend fun cancel(): Boolean
    val job: Job
}
