package com.norvezo.syvivik.domain.formdata

import com.norvezo.domain.LatLon
import com.norvezo.domain.gis.MeterMapIcon
import org.joda.time.DateTime

/**
 * Only the dates and meterGps may be null; nothing here requires fromDate to precede toDate.
 * progressEventOrdinal tells which progress event is to be logged. Callers that omit the last two
 * arguments get MeterMapIcon.Eyeball and a non-onsite event.
 */
data class RequiredProgressLoggingInformation(
    val mid: Int,
    val progressEventOrdinal: Int,
    val accountName: String,
    val fromDate: DateTime?,
    val toDate: DateTime?,
    val purpose: String,
    val serial: String,
    val meterGps: LatLon?,
    val actionTitle: String,
    val meterPropertyAddress: String,
    val phoneNumber1: String,
    val phoneNumber2: String,
    val meterComment: String,
    val caretaker: String,
    val postcode: String,
    val appointmentTime: String,
    val progressTrackingExtraInfo: String,
    val requestComments: String,
    val meterMapIcon: MeterMapIcon = MeterMapIcon.Eyeball,
    val isOnsiteEvent: Boolean = false
)
