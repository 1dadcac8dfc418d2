/*
 * Background task that counts from 1 to 100 in 50 ms steps, reporting each percentage while the
 * shared flag reads true.
 */
package com.norvezo.reader

import com.norvezo.common.ui.ProgressReporter
import com.norvezo.common.utils.AsyncTaskResult
import com.norvezo.common.utils.VolatileHolder
import com.norvezo.reader.ui.async.BackgroundTask2

internal class CancellableCountdownTask : BackgroundTask2<String, String?> {
    private val cancelFlag: VolatileHolder<Boolean>

    constructor(cancelFlag: VolatileHolder<Boolean>) {
        this.cancelFlag = cancelFlag
    }

    override fun doInBackground(progress: ProgressReporter?, vararg args: String): AsyncTaskResult<String?> {

        for (i in 1..100) {
            // Once the flag reads false, it reports 100, waits two seconds and returns early with
            // a cancel message.
            if (cancelFlag.value) {
                progress?.reportProgress(i, "$i %")
                Thread.sleep(50)
            } else {
                progress?.reportProgress(100, "Closing in 2 seconds...")
                Thread.sleep(2000)
                return AsyncTaskResult("2 was canceled")
            }
        }

        return AsyncTaskResult("2 OK")
    }
}
