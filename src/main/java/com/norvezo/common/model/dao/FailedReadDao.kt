/*
 * Stores failed meter reads and answers counts and lookups over them. The drive-by and BravaRix
 * paths build a FailedReadEntity from a Meter through internalAddFailedRead, which inserts through
 * the failedReadDao of the Route singleton. The builder path inserts directly into this dao.
 */
package com.norvezo.common.model.dao

import app.db.FailedReadDao2
import app.db.FailedReadEntity
import com.norvezo.common.model.FailTypes
import com.norvezo.common.model.FailedRead
import com.norvezo.common.model.Meter
import com.norvezo.common.model.route.Route
import com.norvezo.common.utils.ReaderLocationManager
import com.norvezo.reader.db.model.ReadFlags
import com.norvezo.reader.db.utils.Conversion
import org.joda.time.DateTime
import org.slf4j.LoggerFactory

/**
 * Should only be constructed by the [com.norvezo.common.model.route.Route]
 */
class FailedReadDao(private val failedReadQueries: FailedReadDao2) {
    private val log = LoggerFactory.getLogger(FailedReadDao::class.java)

    fun addFailedDriveByRead(failed: FailedRead) {
        val routeItem = failed.routeItemEntity
        // The route item is flagged as failed before the meter lookup, so the flag stays set even
        // when no meter is found and no row is written.
        Route.getInstance().routeItemDao.amendRouteItem(routeItem) {
            routeItem.setReadFlag(ReadFlags.isFailedRead, true)
        }

        // The type is fixed to "DriveBy", while the GPS and attempt time come from the failed read
        // itself.
        internalAddFailedRead(
            Meter.getMeterFromDb(routeItem),
            failed.reason,
            "DriveBy",
            failed.gps,
            failed.attemptTime
        )
    }

    /**
     * Unlike the drive-by path, the location and attempt time are taken now rather than from the
     * failure; a null type is stored as a null type string.
     */
    fun addFailedBravaRixRead(meter: Meter?, reason: String?, type: FailTypes?) = internalAddFailedRead(
        meter = meter,
        reason = reason,
        type = type?.name,
        location = Conversion.locationStringFromLocation(ReaderLocationManager.getLastLocation()),
        attemptTime = DateTime.now()
    )

    fun addFailedReadFromBuilder(failedReadBuilder: FailedReadBuilder) {
        insert(failedReadBuilder.build())
    }

    private fun internalAddFailedRead(meter: Meter?, reason: String?, type: String?, location: String?, attemptTime: DateTime) {
        // A null meter is only logged, so callers get no error and no row is stored.
        if (meter == null) {
            log.warn("Can't add failed read, Meter here is null.")
            return
        }
        val failedRead = FailedReadEntity().apply {
            meterserial = meter.serial
            mid = meter.mid
            miu = meter.miuString
            this.reason = reason
            this.type = type
            // A null location throws NullPointerException here, before anything is inserted.
            this.gps = location!!
            this.attempttime = Conversion.ISO8601.print(attemptTime)
        }
        Route.getInstance().failedReadDao.insert(failedReadEntity = failedRead)
    }

    fun getAllForMeters(mids: IntArray): List<FailedReadEntity> = failedReadQueries.getAllForMids(mids)

    fun getFailedReadById(failedReadId: Int): FailedReadEntity = failedReadQueries.getById(failedReadId)

    fun countForMeter(mid: Int): Int = failedReadQueries.countForMeter(mid)

    fun deleteAllFailedReads() = failedReadQueries.deleteAllFailedReads()

    fun getFailedReadsForMeterOfType(mid: Int, name: String) =
        failedReadQueries.getFailedReadsForMeterOfType(mid, name)

    fun insert(failedReadEntity: FailedReadEntity) = failedReadQueries.insert(failedReadEntity)

    fun insertAll(failedReads: List<FailedReadEntity>) = failedReadQueries.insertAll(failedReads)

    fun insertOrReplace(failedReadEntity: FailedReadEntity) = failedReadQueries.insertOrReplace(failedReadEntity)

    fun numberOfManualFailedReadsForMeterMatching(mid: Int): Int {
        // "Manual" matches the type written for FailTypes.Manual by the builder and
        // addFailedBravaRixRead.
        return Route.getInstance().failedReadDao.getFailedReadsForMeterOfType(mid, "Manual")
    }
}
