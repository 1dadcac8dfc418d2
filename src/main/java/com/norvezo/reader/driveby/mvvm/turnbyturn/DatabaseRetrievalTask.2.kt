package com.norvezo.reader.driveby.mvvm.turnbyturn

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Task that launches a direct database retrieval.
 */
class DatabaseRetrievalTask(
        val provider: NavResponseProvider,
        val pointIndex: Int,
        val useCache: Boolean
) : () -> Job {
    /**
     * Returns the Job so NavRetrievalLock can release its lock on completion.
     */
    override fun invoke() = ApplicationScope.scope.launch {
        provider.retrieveDirectlyFromDatabase(pointIndex, useCache)
    }
}
