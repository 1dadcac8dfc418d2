/*
 * Persists partial reads in a background coroutine. Each received event's register inputs and read
 * result become a PartialReadData, which is serialized to JSON with the validation data and stored
 * through the PartialReadDao under the event's mid. If the route has an item for that mid, the
 * item is then amended with a FailedReadDaoTask, and a PartialReadSavedEvent is published only
 * after these steps. Any non-cancellation failure is logged and reported as a FailureEvent with
 * PartialReadSaveFailed, and the loop goes on to the next event.
 */
package com.norvezo.reader.tortetix.persistence

import app.db.PartialRead
import app.fieldwork.data.PartialReadData
import meltafen.FailureEvent
import meltafen.PartialReadReceivedEvent
import meltafen.PartialReadSavedEvent
import com.norvezo.common.model.dao.FailedReadDaoTask
import com.norvezo.common.model.dao.PartialReadDao
import com.norvezo.common.model.route.Route
import com.norvezo.reader.tortetix.events.TorteTixErrorType
import com.norvezo.reader.tortetix.runtime.TorteTixIoScope
import com.norvezo.syvivik.domain.formdata.PartialReadValidationData
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.isActive
import kotlinx.serialization.json.Json
import org.slf4j.LoggerFactory

class BackgroundPartialReadIoWriter(
    private val partialReadDao: PartialReadDao,
) {
    private val logger = LoggerFactory.getLogger(BackgroundPartialReadIoWriter::class.java)

    /**
     * Defined on TorteTixIoScope so it can publish the saved event itself. If the insert or the
     * route update throws, nothing is published here and launchIn reports the failure instead.
     */
    private fun TorteTixIoScope.save(event: PartialReadReceivedEvent) {
        // One timestamp feeds both the serialized time and the row's date, so the two always
        // match.
        val submittedAt = System.currentTimeMillis()
        val partialRegisterIndices = event.submittedForm.registerInput.map { registerInput ->
            PartialReadData.PartialRegisterIndex(
                registerId = registerInput.registerId,
                indexLine = registerInput.index,
                comment = registerInput.comment,
            )
        }
        val readResult = event.submittedForm.readResult

        // A missing read result or extended data falls back to an empty original string, no tamper
        // and read type 0. The vendor mode fields are left null in that case.
        val partialReadData = PartialReadData(
            partialRegisterIndices = partialRegisterIndices,
            originalExtended = readResult?.extendedReadData?.originalExtended ?: "",
            tamper = readResult?.extendedReadData?.isTamper ?: false,
            readType = readResult?.extendedReadData?.readTypeIdentifier ?: 0,
            time = submittedAt,
            vendorMode = readResult?.amrVendorMode,
            vendorModeId = readResult?.amrVendorModeId,
        )

        partialReadDao.insertOrReplace(
            PartialRead(
                mid = event.mid,
                changes = Json.encodeToString(PartialReadData.serializer(), partialReadData),
                date = submittedAt,
                validationData = Json.encodeToString(PartialReadValidationData.serializer(), event.validationData),
            )
        )

        val route = Route.getInstance()
        // A mid with no route item still has its partial read stored and still publishes the saved
        // event.
        val routeItem = route.unfilteredRouteItems.getByMid(event.mid)
        if (routeItem != null) {
            route.routeItemDao.amendRouteItem(routeItem, FailedReadDaoTask(1, routeItem))
        }
        publishBack(PartialReadSavedEvent(mid = event.mid))
    }

    fun launchIn(ioScope: TorteTixIoScope) {
        with(ioScope) {
            launchIo {
                while (coroutineContext.isActive) {
                    val event = receivePartialRead()
                    try {
                        save(event)
                    } catch (exception: CancellationException) {
                        throw exception
                    } catch (throwable: Throwable) {
                        logger.error("Background partial read save failed for mid={}", event.mid, throwable)
                        publishBack(
                            FailureEvent(
                                mid = event.mid,
                                errorType = TorteTixErrorType.PartialReadSaveFailed,
                            )
                        )
                    }
                }
            }
        }
    }

    companion object {
        internal fun create(partialReadDao: PartialReadDao): BackgroundPartialReadIoWriter {
            return BackgroundPartialReadIoWriter(partialReadDao = partialReadDao)
        }
    }
}
