/*
 * Wraps a coroutine Job as an ICancellableSyncTask whose cancel() never touches the job and
 * returns false.
 */
package com.norvezo.reader.screens.sync

import com.norvezo.common.model.route.ICancellableSyncTask
import kotlinx.coroutines.Job

class CancellableJobTask(
    override val job: Job
) : ICancellableSyncTask {
    override suspend fun cancel(): Boolean = false
}
