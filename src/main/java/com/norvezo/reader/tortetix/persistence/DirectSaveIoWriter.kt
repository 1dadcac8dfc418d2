/*
 * Runs an endless IO loop that takes direct-save read events one at a time, marks drive-by reads,
 * saves each read and updates its route item, then publishes a saved event back. A failed save is
 * logged and answered with a failure event, and the loop moves on to the next event. The failure
 * event uses a drive-by error type when the read was a drive-by.
 */
package com.norvezo.reader.tortetix.persistence

import app.reading.event.FailureEvent
import app.reading.event.ReadSavedEvent
import com.norvezo.domain.system.TorteTixErrorType
import com.norvezo.reader.tortetix.runtime.TorteTixIoScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import org.slf4j.LoggerFactory
import java.util.concurrent.CancellationException

/** Saves direct-save reads (including drive-by reads) from the background-read IO loop. */
internal class DirectSaveIoWriter {
    private val logger = LoggerFactory.getLogger(DirectSaveIoWriter::class.java)

    fun launchIn(ioScope: TorteTixIoScope) {
        ioScope.launchIo {
            while (currentCoroutineContext().isActive) {
                val event = receiveDirectRead()
                try {
                    // The drive-by mark is applied before the save, so the save runs on the
                    // already marked read.
                    if (event.isDriveBy) event.read.markDriveBy()
                    event.read.saveReadAndUpdateRouteItem()
                    publishBack(ReadSavedEvent(event.mid))
                } catch (error: CancellationException) {
                    // Rethrown so cancelling the scope ends the loop instead of being reported as
                    // a save failure.
                    throw error
                } catch (error: Throwable) {
                    logger.error("Background direct save read save failed for mid={}", event.mid, error)
                    publishBack(
                        FailureEvent(
                            event.mid,
                            if (event.isDriveBy) {
                                TorteTixErrorType.DriveByReadSaveFailed
                            } else {
                                TorteTixErrorType.ReadSaveFailed
                            },
                        ),
                    )
                }
            }
        }
    }

    companion object {
        internal fun create(): DirectSaveIoWriter = DirectSaveIoWriter()
    }
}
