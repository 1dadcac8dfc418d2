package com.norvezo.reader.screens.sync

import com.norvezo.common.model.route.ICancellableSyncTask
import kotlinx.coroutines.Job

/**
 * Sync task backed by a [Job]; it does not support cancellation.
 */
class JobBackedSyncTask(override val job: Job) : ICancellableSyncTask {
    /**
     * Always reports false; the job keeps running, and callers must not treat it as stopped.
     */
    override suspend fun cancel(): Boolean = false
}
