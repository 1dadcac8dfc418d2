/*
 * Simulates a silent background job that ignores its parameters and reports no progress.
 */
package com.norvezo.reader

import com.norvezo.common.ui.ProgressReporter
import com.norvezo.common.utils.AsyncTaskResult
import com.norvezo.reader.ui.async.BackgroundTask2

class FiveStepDelayTask : BackgroundTask2<String, String> {
    override fun doInBackground(reporter: ProgressReporter?, vararg params: String?): AsyncTaskResult<String> {
        // 1..<6 gives five passes of one second each, about 5 seconds in all.
        for (i in 1..<6) {
            Thread.sleep(1000)
        }
        return AsyncTaskResult("5 OK")
    }
}
