/*
 * Background task that reports progress 10 and sleeps 5 seconds, then returns its failure wrapped
 * in the result instead of throwing it.
 */
package com.norvezo.reader

import com.norvezo.common.ui.ProgressReporter
import com.norvezo.common.utils.AsyncTaskResult
import com.norvezo.reader.ui.async.BackgroundTask2

internal class ErrorResultTask : BackgroundTask2<String, String?> {
    override fun doInBackground(progress: ProgressReporter?, vararg args: String): AsyncTaskResult<String?> {
        progress?.reportProgress(10, "5, 4, 3...")
        Thread.sleep(5000)
        return AsyncTaskResult(Exception("Exception from btn 4"))
    }
}
