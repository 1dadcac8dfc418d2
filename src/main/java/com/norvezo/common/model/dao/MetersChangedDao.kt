/*
 * Records and reverses MIU replacements on a meter, using a log of change rows per meter read
 * through MeterChangeDao. initiateMiuReplacement writes a pending row with the old and new MIU,
 * collection methods and install dates, then switches the meter to the new MIU.
 * completeMiuReplacement later clears pending on the latest row and stores two read ids.
 * cancelMiuReplacement restores the old values from the latest non-cancelled row, deletes the new
 * device's reads and any signature photo, marks the row cancelled and clears the route's partial
 * read state. Every method treats the last element of getNonCancelledChangesForMeter as the most
 * recent change, so that list's order matters.
 */
package com.norvezo.common.model.dao

import com.norvezo.reader.db.MetersChangedEntity
import app.db.MeterChangeDao
import app.db.PhotoEntity
import com.norvezo.common.model.Meter
import com.norvezo.common.model.route.Route
import com.norvezo.reader.db.model.CollectionMethod
import org.joda.time.DateTime
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class MetersChangedDao(
    private val route: Route,
    private val metersChangedQueries: MeterChangeDao
) {

    private val log: Logger = LoggerFactory.getLogger(MetersChangedDao::class.java)

    /**
     * Gives the old MIU of the latest non-cancelled change. It is null when the meter has no such
     * change or that row stored no old MIU.
     */
    fun getPreviousMiuForMeter(mid: Int): String? =
        metersChangedQueries.getNonCancelledChangesForMeter(mid)
            .lastOrNull()?.oldMiu

    /**
     * Deletes any partial read for the meter. If the route item is found, it also clears the
     * item's hasPartialRead flag so the two stay consistent.
     */
    private fun clearPartialReadForCancelledMiu(mid: Int) {
        route.run {
            partialReadDao.deleteByMid(mid)
            unfilteredRouteItems.getByMid(mid)?.let { item ->
                routeItemDao.amendRouteItem(item) { item.hasPartialRead = false }
            }
        }
    }

    /**
     * Cancels only when the latest non-cancelled change is still pending, so a completed
     * replacement is left alone. cancelMiuReplacement then queries the change list again.
     */
    fun cancelExistingPendingMiuReplacement(meter: Meter) {
        val mid = meter.mid
        val nonCancelledChangesForMeter = metersChangedQueries.getNonCancelledChangesForMeter(mid)
        if (nonCancelledChangesForMeter.isNotEmpty() &&
            nonCancelledChangesForMeter.last().pending
        ) {
            // Cancel the pending record
            cancelMiuReplacement(meter)
        }
    }

    /**
     * Undoes the latest non-cancelled change whether or not it is pending. It returns false and
     * changes nothing when the meter has no such change.
     */
    fun cancelMiuReplacement(meter: Meter): Boolean {
        val mid = meter.mid

        val nonCancelledChangesForMeter: List<MetersChangedEntity> =
            metersChangedQueries.getNonCancelledChangesForMeter(mid)

        if (nonCancelledChangesForMeter.isNotEmpty()) {

            // Get the most recent pending change
            val mostRecentTuple: MetersChangedEntity = nonCancelledChangesForMeter.last()

            // Check if we have a pending miu replacement so we can undo it for this meter
            val updatedMiu = mostRecentTuple.updatedMiu ?: ""
            val oldMiu = mostRecentTuple.oldMiu ?: ""
            val oldCollectionMethod = mostRecentTuple.oldCollectionMethod ?: CollectionMethod.Eyeball

            // Delete all reads for the new device
            while (meter.currentReading != null) {
                // Stop at the first read that does not have the updatedMiu value
                if (meter.currentReading?.miu.orEmpty() != updatedMiu) {
                    break
                }
                val currentRead = meter.currentReading!!
                currentRead.deleteRead()
                // Guards against an endless loop if deleteRead leaves the same object as the
                // current reading.
                if (meter.currentReading == currentRead) {
                    throw Exception("Read are not deleting properly")
                }
            }

            // Cancel any signature photos related to the MIU replacement
            meter.replacedWithSignature?.let { id ->
                log.info("Found signature id: $id associated with the miu replacement we are cancelling")
                val photoDao: PhotoDao = Route.getInstance().photoDao
                val signature: PhotoEntity? = photoDao.getById(id)
                signature?.let { sig ->
                    log.info("Attempting to delete signature with photoId: ${sig.photoid} as its associated with the miu replacement we are cancelling")
                    photoDao.removePhotoEntity(sig)
                }
            }

            val metersToUndoCount = nonCancelledChangesForMeter.size
            // Counts the row being cancelled too, so two or more rows mean an earlier change
            // remains. This is passed as the same flag that initiateMiuReplacement sets to true.
            val hasMultipleStages = metersToUndoCount > 1

            meter.miuInstallationDate =
                mostRecentTuple.oldMiuInstallDate

            // Set the current meter and update the database with the latest meter
            meter.setMiuReplacement(hasMultipleStages, oldMiu, oldCollectionMethod)
            meter.saveToDb()

            // Save the table entry
            mostRecentTuple.pending = false
            mostRecentTuple.cancelled = true
            metersChangedQueries.insertOrReplace(mostRecentTuple)

            // clear partial read left over from miu replacement
            clearPartialReadForCancelledMiu(mid)

            return true
        }

        return false

    }

    /**
     * The change row is filled from the meter before setMiuReplacement overwrites the meter's MIU,
     * collection method and install date. The row must be built first so it captures the
     * pre-replacement values.
     */
    fun initiateMiuReplacement(
        meter: Meter,
        newMiu: String,
        newCollectionMethod: CollectionMethod
    ) {
        val now: DateTime = DateTime.now()
        val meterId: Int = meter.mid
        val oldMeterMiuString: String? = meter.miuString

        // Insert the MeterChangedEntity
        val meterChangedEntity = MetersChangedEntity(
            meterId,
            oldMeterMiuString.orEmpty(),
            meter.collectionMethod,
        ).apply {
            // Stays pending until the replacement is completed or cancelled
            pending = true
            oldCollectionMethod = meter.collectionMethod
            oldMiu = meter.miuString
            updatedMiu = newMiu
            updatedCollectionMethod = newCollectionMethod
            oldMiuInstallDate = meter.miuInstallationDate
            newMiuInstallDate = now
        }

        metersChangedQueries.insertOrReplace(meterChangedEntity)

        // Update the current meter
        meter.setMiuReplacement(true, newMiu, newCollectionMethod)
        meter.routeItemEntity.encryptionKeyId = -1

        // Uses the same timestamp as newMiuInstallDate, so the meter and its change row agree on
        // the install time.
        meter.miuInstallationDate = now
        // Save the new meter state
        meter.saveToDb()
    }

    /**
     * Completes only a pending latest change: it clears pending, stores both read ids and returns
     * true. Otherwise it returns false without writing anything.
     */
    fun completeMiuReplacement(meter: Meter, replacementReadId: Int, configurationReadId: Int): Boolean {
        val mid = meter.mid
        val nonCancelledChangesForMeter = metersChangedQueries.getNonCancelledChangesForMeter(mid)
        if (nonCancelledChangesForMeter.isNotEmpty() &&
            nonCancelledChangesForMeter.last().pending
        ) {
            nonCancelledChangesForMeter.last().apply {
                pending = false
                this.replacementReadId = replacementReadId
                this.configurationReadId = configurationReadId
                metersChangedQueries.insertOrReplace(this)
                return true
            }
        }
        return false
    }
}
