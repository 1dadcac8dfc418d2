/*
 * Background task that sets a total of 100 and reports steps 1 to 100 with 5 ms pauses, about half
 * a second, then returns success.
 */
package com.norvezo.reader

import com.norvezo.common.ui.ProgressReporter
import com.norvezo.common.utils.AsyncTaskResult
import com.norvezo.reader.ui.async.BackgroundTask2

internal class ProgressCountingTask : BackgroundTask2<String, String?> {
    override fun doInBackground(progress: ProgressReporter?, vararg args: String): AsyncTaskResult<String?> {
        progress?.setTotal(100)

        for (i in 1..100) {
            progress?.reportProgress(i, "$i %")
            Thread.sleep(5)
        }

        return AsyncTaskResult("1 OK")
    }
}
