package com.norvezo.reader.screens.sync

import com.norvezo.common.ui.async.BackgroundTask
import com.norvezo.common.ui.runOnUIThread

/**
 * A background task in two halves: [runInBackground] runs on the task's worker thread, and its
 * result is handed to [returnToForeground] on the UI thread. It runs through
 * BackgroundTask.startNonUIBlockingTask like any other task.
 */
interface IToBackgroundThread<T> : BackgroundTask.RunnableWithExceptions {
    fun runInBackground(): T

    fun returnToForeground(result: T)

    override fun run() {
        val result = runInBackground()
        runOnUIThread { returnToForeground(result) }
    }
}
