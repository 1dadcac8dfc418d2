/*
 * Runs a background job that reports percent progress from 1 to 100, sleeping 5 seconds per step,
 * and returns a fixed result.
 */
package com.norvezo.reader

import com.norvezo.common.ui.ProgressReporter
import com.norvezo.common.utils.AsyncTaskResult
import com.norvezo.common.utils.VolatileHolder
import com.norvezo.reader.ui.async.BackgroundTask2

class CancellableProgressTask(private val cancelFlag: VolatileHolder<Boolean>) : BackgroundTask2<String, String> {
    override fun doInBackground(reporter: ProgressReporter?, vararg params: String?): AsyncTaskResult<String> {
        reporter?.setTotal(100)
        var i = 1
        // Steps continue only while the shared flag is true; setting it false from another thread
        // ends the loop before the next step.
        while (i < 100 + 1 && cancelFlag.value) {
            reporter?.reportProgress(i, "Sleeping 5 seconds ($i%)")
            Thread.sleep(5000)
            i++
        }
        return AsyncTaskResult("6 OK")
    }
}
