/*
 * Simulates a quick background job that ignores its parameters and reports progress against a
 * total of 100.
 */
package com.norvezo.reader

import com.norvezo.common.ui.ProgressReporter
import com.norvezo.common.utils.AsyncTaskResult
import com.norvezo.reader.ui.async.BackgroundTask2

class HundredStepProgressTask : BackgroundTask2<String, String> {
    override fun doInBackground(reporter: ProgressReporter?, vararg params: String?): AsyncTaskResult<String> {
        reporter?.setTotal(100)
        // 1..<101 covers 1 to 100, so the last report reaches the total, and 100 sleeps of 5 ms
        // take about half a second.
        for (i in 1..<100 + 1) {
            reporter?.reportProgress(i, "$i %")
            Thread.sleep(5)
        }
        return AsyncTaskResult("1 OK")
    }
}
