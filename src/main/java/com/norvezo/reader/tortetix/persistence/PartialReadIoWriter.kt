/*
 * Persists partial reads for meters on a background loop that takes each received partial-read
 * event from the IO scope, decides whether to keep it, and stores it as JSON through the partial
 * read DAO. Each outcome goes back through the same scope as a saved, discarded or failure event.
 * A stored partial read also flags its route item and re-sorts the filtered route list.
 */
package com.norvezo.reader.tortetix.persistence

import com.norvezo.common.model.FilteredRouteItems
import com.norvezo.common.model.dao.PartialReadDao
import com.norvezo.common.model.route.Route
import com.norvezo.domain.system.TorteTixErrorType
import com.norvezo.reader.tortetix.runtime.TorteTixIoScope
import app.db.PartialRead
import app.reading.event.FailureEvent
import app.reading.event.PartialReadDiscardedEvent
import meltafen.PartialReadReceivedEvent
import app.reading.event.PartialReadSavedEvent
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.isActive
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.slf4j.LoggerFactory
import app.fieldwork.data.PartialReadData

class PartialReadIoWriter internal constructor(
        private val partialReadDao: PartialReadDao,
) {
    private val logger = LoggerFactory.getLogger(PartialReadIoWriter::class.java)

    internal fun launchIn(ioScope: TorteTixIoScope) {
        ioScope.launchIo {
            // Each pass handles one event fully before receiving the next, so saves happen one at
            // a time in arrival order.
            while (coroutineContext.isActive) {
                val event = receivePartialRead()
                try {
                    save(event)
                } catch (error: CancellationException) {
                    throw error
                } catch (error: Throwable) {
                    logger.error("Background partial read save failed for mid={}", event.mid, error)
                    publishBack(FailureEvent(event.mid, TorteTixErrorType.PartialReadSaveFailed))
                }
            }
        }
    }

    private suspend fun TorteTixIoScope.save(event: PartialReadReceivedEvent) {
        val route = Route.getInstance()
        val mid = event.mid

        // A mid that already has a saved full read gets no partial read, and the event is answered
        // with a discard.
        if (route.readDao.getReadsIdsByMid(mid).isNotEmpty()) {
            publishBack(PartialReadDiscardedEvent(mid))
            return
        }

        // New, replaced or ad-hoc meters get no partial read.
        val meter = route.meterDao.getMeterById(mid)
        // A meter that the DAO cannot find is not discarded here and still gets a partial read
        // saved.
        if (meter != null && (meter.isNewlyAddedMeter || meter.isMeterReplacement || meter.isMiuReplacement || meter.isTakingAdhoc)) {
            publishBack(PartialReadDiscardedEvent(mid))
            return
        }

        val now = System.currentTimeMillis()
        val registers = event.submittedForm.registerInput.map { input ->
            PartialReadData.PartialRegisterIndex(input.registerId, input.index, input.comment)
        }

        // A missing read result or missing extended data falls back to empty text, false and 0,
        // while both vendor mode fields may stay null.
        val partialData = PartialReadData(
            registers,
            event.submittedForm.readResult?.extendedReadData?.originalExtended ?: "",
            event.submittedForm.readResult?.extendedReadData?.isTamper ?: false,
            event.submittedForm.readResult?.extendedReadData?.readTypeIdentifier ?: 0,
            now,
            event.submittedForm.readResult?.amrVendorMode,
            event.submittedForm.readResult?.amrVendorModeId
        )

        val partialDataJson = Json.encodeToString(partialData)

        val validationDataJson = Json.encodeToString(event.validationData)

        // Replacing means only the latest partial read per mid is kept, and the same timestamp
        // goes into both the JSON data and the record.
        partialReadDao.insertOrReplace(
                PartialRead(mid, partialDataJson, now, validationDataJson)
        )

        // Amend the route item (it now has a partial read) and re-sort the filtered list.
        val routeItem = route.unfilteredRouteItems.getByMid(mid)
        if (routeItem != null) {
            route.routeItemDao.amendRouteItem(routeItem) {
                routeItem.hasPartialRead = true
            }
            route.filteredRouteItems.refreshData(FilteredRouteItems.RefreshType.filterAndSort)
        }
        publishBack(PartialReadSavedEvent(mid))
    }

    companion object {
        internal fun create(partialReadDao: PartialReadDao): PartialReadIoWriter =
                PartialReadIoWriter(partialReadDao)
    }
}
