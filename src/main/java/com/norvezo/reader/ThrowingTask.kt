/*
 * Simulates a background job that fails by throwing. It shows a text-only progress message, waits
 * 2 seconds and throws, so it never returns a result.
 */
package com.norvezo.reader

import com.norvezo.common.ui.ProgressReporter
import com.norvezo.common.utils.AsyncTaskResult
import com.norvezo.reader.ui.async.BackgroundTask2

class ThrowingTask : BackgroundTask2<String, String> {
    // Reports progress, then throws after a delay
    override fun doInBackground(reporter: ProgressReporter?, vararg params: String?): AsyncTaskResult<String> {
        reporter?.reportTextProgress("Exception in 2 secs...")
        Thread.sleep(2000)
        throw Exception("Exception from btn 3")
    }
}
