/*
 * Base type for background work that NorvezoJobService runs one job at a time. enqueue adds the
 * job to the service's shared queue and starts the service. The service then calls run, then the
 * then or catch_ callback, and finally releaseLatch. Releasing the latch lets enqueueAndWait
 * return, rethrowing any exception stored on the job. Callbacks are read only after run ends, so
 * they should be set before then.
 */
package com.norvezo.common.services

import android.content.Context
import android.content.Intent
import com.norvezo.common.ReaderApplication
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicInteger

abstract class Job {
    /**
     * Taken from a shared atomic counter, so each instance gets a distinct number, starting at 1.
     */
    var jobNo = jobNoCounter.incrementAndGet()

    abstract val notificationText: String // This will allow user to understand what is running in the background

    var finished = false

    var exception:Exception?= null
    internal abstract fun run(service:NorvezoJobService)

    var thenAction:(() -> Unit)?=null
        private set
    var catchAction:((Exception) -> Unit)?=null
        private set

    @JvmOverloads
    fun enqueue(originalContext: Context? = null): Job{
        val appContext = ReaderApplication.getAppContext()

        NorvezoJobService.addJob(this)

        // Uses the caller's context when given, otherwise the application context.
        val intent = Intent(appContext, NorvezoJobService::class.java)
        intent.setAction(NorvezoJobService.STARTFOREGROUND_ACTION)

        (originalContext?:appContext).startService(intent)
        return this
    }

    /**
     * Counts down once, so after the first release every later wait returns at once.
     */
    private val countDownLatch = CountDownLatch(1)

    @JvmOverloads
    fun enqueueAndWait(originalContext: Context? = null){
        enqueue(originalContext)

        // Blocks until the service thread releases the latch, so it must not be called from that
        // single job thread.
        countDownLatch.await()

        this.exception?.let { throw it }
    }

    @Suppress("unused", "USELESS_CAST")
    fun catch_(catchAction:(Exception) -> Unit) : Job{
        this.catchAction = catchAction
        return this // Just to allow chaining
    }

    @Suppress("unused", "USELESS_CAST")
    fun then(thenAction:() -> Unit) : Job{
        this.thenAction = thenAction
        return this // Just to allow chaining
    }

    internal fun releaseLatch() {
        countDownLatch.countDown()
    }

    companion object {
        val jobNoCounter = AtomicInteger()
    }
}
