/*
 * Background task that runs five one-second sleeps, about 5 seconds in all, reports no progress,
 * ignores its arguments and then returns a success message.
 */
package com.norvezo.reader

import com.norvezo.common.ui.ProgressReporter
import com.norvezo.common.utils.AsyncTaskResult
import com.norvezo.reader.ui.async.BackgroundTask2

internal class DelayTask : BackgroundTask2<String, String?> {
    override fun doInBackground(progress: ProgressReporter?, vararg args: String): AsyncTaskResult<String?> {
        for (i in 1..5) {
            Thread.sleep(1000)
        }
        return AsyncTaskResult("5 OK")
    }
}
