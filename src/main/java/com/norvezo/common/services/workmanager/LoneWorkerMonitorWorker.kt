/*
 * When lone-worker mode is running, asks the application to have the user confirm activity, and
 * always reports success.
 */
package com.norvezo.common.services.workmanager

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.norvezo.common.ReaderApplication
import com.norvezo.common.config.ReaderConfig
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class LoneWorkerMonitorWorker(context: Context, params: WorkerParameters) :
    Worker(context, params) {

    companion object {
        @Suppress("PrivatePropertyName")
        private val log: Logger = LoggerFactory.getLogger(LoneWorkerMonitorWorker::class.java)
    }

    private var isLoneWorkerQuestionShown = false

    override fun doWork(): Result {
        log.debug("WRKMGR: Running Lone worker monitor")

        // The prompt is requested at most once per worker instance, guarded by
        // isLoneWorkerQuestionShown.
        if (ReaderConfig.isLoneWorkerRunning() && !isLoneWorkerQuestionShown) {
            isLoneWorkerQuestionShown = true
            log.debug("Requesting lone worker response")
            ReaderApplication.getInstance().onConfirmLoneWorkerActivity()
        }

        return Result.success()
    }
}
