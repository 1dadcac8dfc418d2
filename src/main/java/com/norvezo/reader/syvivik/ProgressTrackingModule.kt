/*
 * Works out which progress-logging steps, en route and on site, a meter still needs, and records
 * them once the user confirms. findRequiredProgressTracking picks a map icon from the meter's
 * route item. It then calls addProgressItem once for each timestamp the meter lacks.
 * registerProgressTrackingEvent takes one of those items back, stores a progress event unless one
 * of that type already exists, and sets the matching flag on the meter. The event type travels
 * between these methods as the enum ordinal.
 */
package com.norvezo.reader.syvivik

import com.norvezo.reader.bravarix.BravaRixModule
import app.db.ProgressEventEntity
import com.norvezo.syvivik.domain.formdata.RequiredProgressLogging
import com.norvezo.syvivik.domain.formdata.RequiredProgressLoggingInformation
import androidx.annotation.StringRes
import com.norvezo.common.ProgressLoggingEvents
import com.norvezo.common.model.Meter
import com.norvezo.common.model.route.Route
import com.norvezo.common.utils.ReaderLocationManager
import com.norvezo.domain.LatLon
import com.norvezo.domain.gis.MeterMapIcon
import com.norvezo.reader.R
import com.norvezo.reader.db.utils.Conversion
import com.norvezo.reader.db.utils.ResourceUtils
import com.norvezo.reader.db.utils.StringUtils2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.joda.time.DateTime

internal object ProgressTrackingModule {
    /**
     * Flattens meter fields into one display record. Missing strings become empty, and the address
     * falls back from property to account address to empty. Coordinates are set only when hasGps
     * is true, and the last flag is true only for the ONSITE event.
     */
    fun addProgressItem(
        toList: MutableList<RequiredProgressLoggingInformation>,
        meter: Meter,
        meterDisplayIcon: MeterMapIcon,
        progressLoggingEvent: ProgressLoggingEvents,
        @StringRes labelKey: Int,
    ) {
        toList.add(
            RequiredProgressLoggingInformation(
                meter.mid,
                progressLoggingEvent.ordinal,
                meter.accountName.orEmpty(),
                meter.extendedMeterData.fromDate,
                meter.extendedMeterData.toDate,
                meter.scheduledRoutePurpose?.name ?: "",
                meter.serial,
                if (meter.hasGps) LatLon(meter.latitude.toDouble(), meter.longitude.toDouble()) else null,
                ResourceUtils.getString(labelKey),
                meter.propertyAddress ?: meter.accountAddress ?: "",
                meter.phoneNumber1.orEmpty(),
                meter.phoneNumber2.orEmpty(),
                StringUtils2.join(" ", meter.comment, meter.secondaryComment),
                StringUtils2.join(" ", meter.caretakerContactFullName, meter.caretakerContactPhone),
                meter.addressPostcode.orEmpty(),
                meter.extendedMeterData.scheduleTimeFormatted.orEmpty(),
                meter.extendedMeterData.progressTrackingExtraInfo.orEmpty(),
                meter.requestComments.orEmpty(),
                meterDisplayIcon,
                progressLoggingEvent == ProgressLoggingEvents.ONSITE,
            ),
        )
    }

    /**
     * Identifies the meter has progress tracking requiring user input and compiles
     * all the information required to inform the user of the list of items
     * they need to process
     *
     * @return - null or a record indicating a required action from the user
     */
    fun findRequiredProgressTracking(meter: Meter): RequiredProgressLogging? {
        // Returns null here for meters that need no logging. A meter that passes this check but
        // already has both times gets a record with an empty list.
        if (!meter.needsProgressLogging()) {
            return null
        }

        val meterRouteItem = Route.getInstance().unfilteredRouteItems.getByMid(meter.mid)
        // A meter missing from the unfiltered route items falls back to the Eyeball icon.
        val meterDisplayIcon = if (null != meterRouteItem) {
            BravaRixModule.getCmReferenceFromRouteItem(meterRouteItem)
        } else {
            MeterMapIcon.Eyeball
        }

        val progressItems = mutableListOf<RequiredProgressLoggingInformation>()

        // Each missing timestamp adds one item, en route first and then on site, so the list holds
        // zero to two items in that order.
        if (!meter.hasEnRouteTime) {
            addProgressItem(
                progressItems,
                meter,
                meterDisplayIcon,
                ProgressLoggingEvents.ENROUTE,
                R.string.progressLoggingEnRouteButton,
            )
        }
        if (!meter.hasOnSiteTime) {
            addProgressItem(
                progressItems,
                meter,
                meterDisplayIcon,
                ProgressLoggingEvents.ONSITE,
                R.string.progressLoggingOnSiteButton,
            )
        }
        // toList gives the record its own read-only copy instead of the mutable builder list.
        return RequiredProgressLogging(progressItems.toList())
    }

    /**
     * Registers the event in the progressEvent log, unless already logged, and flags it on the meter
     */
    suspend fun registerProgressTrackingEvent(
        mid: Int,
        progressLoggingInformation: RequiredProgressLoggingInformation,
    ) {
        // The meter is looked up before switching to the IO dispatcher, and an unknown mid throws
        // IllegalArgumentException.
        val meter = Route.getInstance().meterDao.getMeterById(mid)
            ?: throw IllegalArgumentException("The meter was not found on the route")
        return withContext(Dispatchers.IO) {
            // An ordinal outside the enum range ends the call without writing an event or changing
            // the meter.
            val progressEventType =
                ProgressLoggingEvents.entries.getOrNull(progressLoggingInformation.progressEventOrdinal)
                    ?: return@withContext
            // The event is stored only when no event exists for this meter and type name, so
            // repeated calls add no duplicate rows.
            if (Route.getInstance().progressEventDao.getByMeterAndType(meter.mid, progressEventType.name) == null) {
                // => the event has not already been logged
                val progressEvent = ProgressEventEntity()
                progressEvent.mid = meter.mid
                // The time is stored as an ISO 8601 string. GPS is filled only when a current
                // location is known, otherwise it is left unset.
                progressEvent.eventTime = Conversion.ISO8601.print(DateTime.now())
                progressEvent.eventType = progressEventType.name
                ReaderLocationManager.location?.let {
                    progressEvent.gps = Conversion.locationStringFromLocation(it)
                }
                Route.getInstance().progressEventDao.insert(progressEvent)
            }

            // These flags are set even when the event was already logged, so a repeated ONSITE
            // call stamps onSiteTime with the new current time.
            if (progressEventType == ProgressLoggingEvents.ONSITE) {
                meter.hasOnSiteTime = true
                meter.onSiteTime = DateTime.now()
            } else if (progressEventType == ProgressLoggingEvents.ENROUTE) {
                meter.hasEnRouteTime = true
            }
        }
    }
}
