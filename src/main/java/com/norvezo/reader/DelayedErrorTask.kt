/*
 * Simulates a failing background job: it reports progress 10 with a countdown text, waits 5
 * seconds, then returns the error wrapped in a result rather than throwing it.
 */
package com.norvezo.reader

import com.norvezo.common.ui.ProgressReporter
import com.norvezo.common.utils.AsyncTaskResult
import com.norvezo.reader.ui.async.BackgroundTask2

class DelayedErrorTask : BackgroundTask2<String, String> {
    override fun doInBackground(reporter: ProgressReporter?, vararg params: String?): AsyncTaskResult<String> {
        reporter?.reportProgress(10, "5, 4, 3...")
        Thread.sleep(5000)
        return AsyncTaskResult<String>(Exception("Exception from btn 4"))
    }
}
