package com.norvezo.syvivik.domain.formdata

import com.norvezo.domain.LatLon
import org.joda.time.DateTime

/**
 * Only fromDate, toDate and meterGps may be null; nothing here requires fromDate to precede
 * toDate.
 */
data class RequiredProgressLoggingInformation(
    val identifier: Int,
    val accountName: String,
    val fromDate: DateTime?,
    val toDate: DateTime?,
    val purpose: String,
    val serial: String,
    val meterGps: LatLon?,
    val actionTitle: String,
    val meterPropertyAddress: String,
    val customerPhones: String,
    val meterComment: String,
    val caretaker: String,
    val postcode: String,
    val appointmentTime: String,
    val progressTrackingExtraInfo: String,
    val requestComments: String
)
