/*
 * Background task that shows a text message and sleeps 2 seconds, then throws, so doInBackground
 * never returns a result.
 */
package com.norvezo.reader

import com.norvezo.common.ui.ProgressReporter
import com.norvezo.common.utils.AsyncTaskResult
import com.norvezo.reader.ui.async.BackgroundTask2

internal class ExceptionThrowingTask : BackgroundTask2<String, String?> {
    override fun doInBackground(progress: ProgressReporter?, vararg args: String): AsyncTaskResult<String?> {
        progress?.reportTextProgress("Exception in 2 secs...")
        Thread.sleep(2000)
        throw Exception("Exception from btn 3")
    }
}
