/*
 * Wraps a route reload coroutine with its ReloadRouteJob so the reload can be cancelled.
 * Cancelling flags the job, cancels the coroutine and closes any open route and key response
 * bodies on the IO dispatcher. It reports true only if the reload had not finished to completion.
 */
package com.norvezo.reader.screens.sync

import com.norvezo.common.model.route.ICancellableSyncTask
import com.norvezo.common.model.route.ReloadRouteJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class ReloadRouteSyncTask(override val job: Job, val reloadTask: ReloadRouteJob) : ICancellableSyncTask {

	override suspend fun cancel(): Boolean {
		try	{
			reloadTask.cancellationRequested = true
			job.cancel()

			withContext(Dispatchers.IO) {
				reloadTask.routeResponse?.body?.close()
				reloadTask.keyResponse?.body?.close()
			}
		} catch (e: Exception) {
			SyncViewModel.log4.error("Exception cancelling sync task", e)
		}

		return !reloadTask.finishedToCompletion
	}
}
