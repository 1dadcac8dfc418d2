/*
 * Logs the device's memory usage in megabytes, read from ActivityManager.MemoryInfo, and always
 * reports success.
 */
package com.norvezo.common.services.workmanager

import android.app.ActivityManager
import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.norvezo.common.ReaderApplication
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class MemoryMonitorWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    companion object{
        val log: Logger = LoggerFactory.getLogger(MemoryMonitorWorker::class.java)
        /**
         * 1,048,576 bytes, used to turn the byte counts into whole megabytes with integer
         * division.
         */
        const val MEGA_BYTE = 1024 * 1024
    }

    override fun doWork(): Result {
        val activityManager = ReaderApplication.getAppContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        activityManager?.let {
            val memoryInfo = ActivityManager.MemoryInfo()
            it.getMemoryInfo(memoryInfo)
            val totalMemory = memoryInfo.totalMem / MEGA_BYTE
            // Total minus available memory. For example, totalMem of 4 GiB and availMem of 1 GiB
            // log "3072 / 4096 Mb".
            val freeMemory = (memoryInfo.totalMem - memoryInfo.availMem) / MEGA_BYTE
            log.debug("WRKMGR: Memory usage $freeMemory / $totalMemory Mb")
        }

        return Result.success()
    }
}
