/*
 * Runs or schedules Runnables on Android's main thread, comparing the calling thread's looper with
 * the main one.
 */
package com.norvezo.common.ui

import android.os.Handler
import android.os.Looper

fun getUIThreadHandler(): Handler {
    return Handler(Looper.getMainLooper())
}

fun isUiThread(): Boolean {
    return Looper.myLooper() == Looper.getMainLooper()
}

fun postUiThreadDelayed(runnable: Runnable, delay: Long) {
    getUIThreadHandler().postDelayed(runnable, delay)
}

fun runOnUIThread(runnable: Runnable) {
    // On the main thread the task runs at once, before this call returns; elsewhere it is queued.
    if (isUiThread()) {
        runnable.run()
    } else {
        getUIThreadHandler().post(runnable)
    }
}
