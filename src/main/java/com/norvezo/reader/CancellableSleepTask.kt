/*
 * Background task that reports up to 100 steps and sleeps 5 seconds after each one, so a full run
 * takes about 500 seconds.
 */
package com.norvezo.reader

import com.norvezo.common.ui.ProgressReporter
import com.norvezo.common.utils.AsyncTaskResult
import com.norvezo.common.utils.VolatileHolder
import com.norvezo.reader.ui.async.BackgroundTask2

internal class CancellableSleepTask : BackgroundTask2<String, String?> {
    private val cancelFlag: VolatileHolder<Boolean>

    constructor(cancelFlag: VolatileHolder<Boolean>) {
        this.cancelFlag = cancelFlag
    }

    override fun doInBackground(progress: ProgressReporter?, vararg args: String?): AsyncTaskResult<String?> {
        progress?.setTotal(100)
        for (i in 1..100) {
            if (cancelFlag.value) {
                progress?.reportProgress(i, "Sleeping 5 seconds (" + i + "%)")
                Thread.sleep(5000)
            } else {
                // Leaving the loop because the flag reads false still returns the same success
                // message as a full run.
                break
            }
        }
        return AsyncTaskResult("6 OK")
    }
}
