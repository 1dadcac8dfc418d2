/*
 * Carries one progress-logging entry: account, optional date range, meter serial and location,
 * property address, contacts, appointment time and free-text comments.
 */
package app.syvivik.model

import com.norvezo.domain.LatLon
import com.norvezo.domain.gis.MeterMapIcon
import org.joda.time.DateTime

/**
 * The two dates and the meter GPS may be null, and the map icon defaults to Eyeball when none is
 * given.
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
        val requestComments: String,
        val meterMapIcon: MeterMapIcon = MeterMapIcon.Eyeball
)
