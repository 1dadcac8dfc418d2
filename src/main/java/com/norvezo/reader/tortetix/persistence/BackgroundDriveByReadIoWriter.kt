/*
 * Runs a background coroutine that takes drive-by read events one at a time. For each event it
 * marks the read as drive-by, saves it and updates its route item, then reports back through the
 * I/O scope. Success publishes a ReadSavedEvent, and any other throwable is logged and published
 * as a FailureEvent with DriveByReadSaveFailed.
 */
package com.norvezo.reader.tortetix.persistence

import meltafen.FailureEvent
import meltafen.ReadSavedEvent
import com.norvezo.reader.tortetix.events.TorteTixErrorType
import com.norvezo.reader.tortetix.runtime.TorteTixIoScope
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.isActive
import org.slf4j.LoggerFactory

class BackgroundDriveByReadIoWriter {
    private val logger = LoggerFactory.getLogger(BackgroundDriveByReadIoWriter::class.java)

    fun launchIn(ioScope: TorteTixIoScope) {
        with(ioScope) {
            launchIo {
                // A failed save is logged and reported without leaving the loop, so the next event
                // is still received.
                while (coroutineContext.isActive) {
                    val event = receiveDriveByRead()
                    try {
                        event.read.markDriveBy()
                        event.read.saveReadAndUpdateRouteItem()
                        publishBack(ReadSavedEvent(mid = event.mid))
                    } catch (exception: CancellationException) {
                        // Cancellation is rethrown rather than caught by the Throwable handler
                        // below, so stopping the coroutine is not logged or reported as a failed
                        // save.
                        throw exception
                    } catch (throwable: Throwable) {
                        logger.error(
                            "Background drive-by read save failed for mid={}",
                            event.mid,
                            throwable,
                        )
                        publishBack(
                            FailureEvent(
                                mid = event.mid,
                                errorType = TorteTixErrorType.DriveByReadSaveFailed,
                            )
                        )
                    }
                }
            }
        }
    }

    companion object {
        internal fun create(): BackgroundDriveByReadIoWriter = BackgroundDriveByReadIoWriter()
    }
}
