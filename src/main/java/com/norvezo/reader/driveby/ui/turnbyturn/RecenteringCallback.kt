/*
 * Starts or cancels a CameraManager's auto-recentre job from recentering position events, using
 * one class whose behaviour is chosen by kind. Kind 0 takes a RecenteringAdapter.Position. Kind 1
 * resets the manager's recentre timer, and is attached as the job's completion handler. Other
 * kinds pass a Boolean to onPresenterChanged on the owner. The job slot is an atomic reference, so
 * only one job can be stored at a time.
 */
package com.norvezo.reader.driveby.ui.turnbyturn

import kotlinx.coroutines.Job

internal class RecenteringCallback(
    private val owner: Any,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val position = p1 as RecenteringAdapter.Position
                val manager = owner as CameraManager
                val logger = CameraManager.logger
                val recenteringJob = manager.recenteringJob
                if (position == RecenteringAdapter.Position.OffCentre) {
                    if (recenteringJob.get() == null) {
                        logger.debug("Received a new off centre event, starting a new recentering job")
                        // The job is created unstarted, so its completion handler is attached and
                        // the slot claimed before any of its work runs.
                        val job = manager.jobForAutoRecentreNotStarted()
                        // Whether the job completes or is cancelled, the recentre timer is reset.
                        job.invokeOnCompletion(RecenteringCallback(manager, 1))
                        // only start the job if no other job was stored in the meantime
                        do {
                            if (recenteringJob.compareAndSet(null, job)) {
                                job.start()
                                return
                            }
                        } while (recenteringJob.get() == null)
                        // Another job filled the slot first, so this one is left unstarted.
                        logger.warn("Skipping recentering job, a new job was already set before starting")
                    } else {
                        // An off-centre event while a job is pending restarts the timer instead of
                        // starting a second job.
                        manager.recentreTimer.reset()
                    }
                } else if (position == RecenteringAdapter.Position.Centred) {
                    logger.debug("Received a centering event, checking for existing recentering jobs")
                    val job = recenteringJob.get()
                    do {
                        // Clears the slot only while it still holds the job read above. If another
                        // thread changed the slot, the loop exits without cancelling anything.
                        if (recenteringJob.compareAndSet(job, null)) {
                            logger.debug("Cancelling recentering job")
                            job?.cancel()
                            break
                        }
                    } while (recenteringJob.get() == job)
                }
            }
            1 -> (owner as CameraManager).recentreTimer.reset()
            else -> (owner as Job).onPresenterChanged(p1 as Boolean)
        }
    }
}
