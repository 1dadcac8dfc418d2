/*
 * Records the outcome of a meter configuration as a ReadingEntity row keyed by the meter's mid,
 * and later attaches a reading id to the newest unuploaded row for that meter.
 * insertConfigurationResult and updateEntriesForNewReading write through the dao held by the Route
 * singleton, so Route must be set up before either is called.
 */
package com.norvezo.common.model.dao

import app.db.ConfigurationResultDao2
import app.db.ReadingEntity
import com.norvezo.common.model.Meter
import com.norvezo.common.model.route.Route
import com.norvezo.common.reading.core.exceptions.ReaderException
import com.norvezo.common.rfct.RFCTResponse
import org.joda.time.DateTime
import org.slf4j.LoggerFactory

/**
 * Should only be constructed by the [com.norvezo.common.model.route.Route]
 */
class ConfigurationResultDao(private val configurationResultQueries: ConfigurationResultDao2) {
    private val log = LoggerFactory.getLogger(ConfigurationResultDao::class.java)

    fun getAllForMid(mid: Int): List<ReadingEntity> = configurationResultQueries.getAllForMid(mid)

    fun getMostRecentUnuploadedForMid(mid: Int): ReadingEntity? {
        return configurationResultQueries.getMostRecentUnuploadedForMid(mid)
    }

    fun insertConfigurationResult(
        meter: Meter,
        result: com.norvezo.common.Result<RFCTResponse, ReaderException>
    ) {
        val mid = meter.mid

        log.debug("Saving configuration result for $mid")
        // Only successful results are stored; an error result is logged and nothing is written.
        // The value is assumed present whenever isResult is true.
        if (result.isResult()) {
            val response = result.value!!
            val configurationResult = ReadingEntity()
            val meterReading = meter.currentReading
            configurationResult.mid = mid
            configurationResult.profileApplied = response.configurationInfo?.configProfileApplied ?: false
            configurationResult.configurationDateTime = DateTime.now()
            configurationResult.success = response.success
            configurationResult.rawdata = result.rawdata
            // Only link the reading once it has been saved
            if (meterReading != null && meterReading.isSaved) {
                configurationResult.readid = meterReading.readId
            }
            configurationResult.serial = meter.serial
            // The row is stored without a readid when the reading is not yet saved;
            // updateEntriesForNewReading fills it in once the reading exists.
            Route.getInstance().configurationResultDao.insertOrReplace(configurationResult)
            log.debug("Saved configuration result for $mid")
        } else {
            log.debug("Response was invalid for $mid")
        }
    }

    fun insertOrReplace(row: ReadingEntity) = configurationResultQueries.insertOrReplace(row)

    fun updateEntriesForNewReading(mid: Int, readid: Int) {
        val db = Route.getInstance()
        val routeItemDao = db.configurationResultDao

        // Only the newest unuploaded row for the meter is relinked; if there is none, nothing
        // changes.
        val config = routeItemDao.getMostRecentUnuploadedForMid(mid)
        config?.let {
            it.readid = readid
            routeItemDao.insertOrReplace(it)
        }
    }
}
