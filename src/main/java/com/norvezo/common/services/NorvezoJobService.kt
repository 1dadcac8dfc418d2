/*
 * An Android service that runs queued Job instances one after another on a single background
 * thread while a foreground notification is shown. Each start command polls a job from the shared
 * queue, goes foreground and submits a loop to the executor. The loop then keeps polling until the
 * queue is empty. When the queue is empty it records the last job, leaves foreground and stops the
 * service.
 */
package com.norvezo.common.services

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.util.Log
import com.norvezo.common.ReaderApplication
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.slf4j.LoggerFactory

class NorvezoJobService : Service(){
    private fun backgroundMethod(job:Job?) {
        try {
            log.debug("Starting norvezoJobService.backgroundMethod")

            var job:Job? = job

            // A successful job runs thenAction. An Exception from run or from thenAction is stored
            // on the job and passed to catchAction. The latch is released in every case, so a
            // waiting caller always resumes.
            while (job!=null){
                val jobNo = job.jobNo
                log.debug("Starting Job #${jobNo} ${job::class.java.simpleName}")
                try {
                    currentJob = job
                    job.run(this)
                    log.debug("Completed job #${jobNo} ${job::class.java.simpleName}")

                    job.thenAction?.invoke()

                } catch (x:Exception){
                    job.exception = x
                    log.error("Error in Job #${jobNo} ${job::class.java.simpleName}", job.exception)
                    job.catchAction?.invoke(x)
                } finally {
                    job.releaseLatch()
                }
                // This competes with onStartCommand for the same queue, so a job enqueued now may
                // be run by this loop or by a later loop that onStartCommand submitted.
                job = jobs.poll()
            } // loop until null

            lastJob = currentJob
            currentJob = null

            log.debug("No job left. NorvezoJobService.backgroundMethod finished gracefully.")
            stopForeground(true)
        } catch (t: Exception) {
            log.error("Totally unexpected crash of norvezoJobService.backgroundMethod.", t)
        } finally {
            log.debug("Stopping NorvezoJobService")
            // Runs even after an unexpected error in the loop, so the service never stays started
            // once the loop ends.
            stopSelf()
        }

    }

    /**
     * Tell the user what is going on...
     */
    private fun getNotificationText(): String{
        val sb = StringBuilder()

        val iterator = jobs.iterator()

        while (iterator.hasNext())
            sb.append(iterator.next().notificationText).append(". ")

        return sb.toString()
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        Log.d(TAG, "onCreate")
        super.onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
        log.info("In onDestroy")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d(TAG, "NorvezoJobService.onStartCommand")

        if (intent != null) {
            val action = intent.action

            if (action == STARTFOREGROUND_ACTION) {
                // If a running loop has already taken the job, the queue is empty here, and the
                // service neither goes foreground nor submits work.
                val job = jobs.poll()

                if (job!=null) {
                    // Only start if we have a job to do...
                    startForeground(FOREGROUND_SERVICE_NOTIFICATION_ID,
                        ServiceNotificationHelper(
                            this,
                            applicationContext,
                            ReaderApplication.getInstance().mainActivityClass,
                            MAIN_ACTION,
                            TAG,
                            TAG,
                            null, null).createNotification())

                    // On the single-thread executor a second submitted loop waits until the
                    // current one finishes, so jobs never run in parallel.
                    singleThreadExecutorService.submit(Runnable { backgroundMethod(job) })
                }
            }
        }
        // If we get killed, after returning from here, restart
        return START_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent) {
        log.debug("ReaderApplication seems to have been killed by the user... Stopping the NorvezoJobService")
        stopSelf()
    }

    companion object {
        private val log = LoggerFactory.getLogger(NorvezoJobService::class.java)
        val singleThreadExecutorService: ExecutorService = Executors.newSingleThreadExecutor()
        /**
         * Written only on the executor thread by backgroundMethod.
         */
        var currentJob:Job? = null
            private set
        var lastJob:Job? = null
            private set

        const val TAG = "NorvezoJobService"
        /**
         * Shared by all service instances and filled by Job.enqueue before the start intent is
         * sent.
         */
        private val jobs = ConcurrentLinkedQueue<Job>()
        fun addJob(job: Job) {
            jobs.add(job)
        }

        const val STARTFOREGROUND_ACTION = "com.norvezo.common.services.temetrajobservice.startforeground"
        const val MAIN_ACTION = "com.norvezo.common.services.temetrajobservice.action.main"
        const val FOREGROUND_SERVICE_NOTIFICATION_ID = 1969
    }
}
