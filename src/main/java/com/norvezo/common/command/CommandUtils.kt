package com.norvezo.common.command

import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import org.slf4j.LoggerFactory

object CommandUtils {
    private val log = LoggerFactory.getLogger(ICommand::class.java)

    /*
    ** A thread pool with 2 core threads that grows to at most 16. The SynchronousQueue holds no tasks, so each
     * task is handed straight to a free or new thread; extra threads end after 60 idle seconds.
    */
    private val executor: ExecutorService = ThreadPoolExecutor(
        2,
        16,
        60L,
        TimeUnit.SECONDS,
        SynchronousQueue()
    )

    /*
    ** Runs the given task, and ignores any exceptions thrown, although they will be logged.
     */
    @JvmStatic
    fun runWithErrorsLogged(command: ICommand) {
        // Only Exception is caught; an Error thrown by the command still propagates to the caller.
        try {
            command.run()
        } catch (e: Exception) {
            log.error("Failed executing command", e)
        }
    }

    /**
     * Failures of the command stay inside the returned Future and are not logged. When all 16
     * threads are busy, the pool rejects the task and submit throws RejectedExecutionException.
     */
    @JvmStatic
    fun startAsync(command: ICommand): Future<*> {
        return executor.submit(Runnable { command.run() })
    }
}
