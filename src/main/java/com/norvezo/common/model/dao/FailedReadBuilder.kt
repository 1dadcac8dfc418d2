/*
 * Collects the fields of a failed read and turns them into a FailedReadEntity, stamping the time
 * and last known location when build runs.
 */
package com.norvezo.common.model.dao

import app.db.FailedReadEntity
import com.norvezo.common.model.FailTypes
import com.norvezo.common.model.Meter
import com.norvezo.common.utils.ReaderLocationManager
import com.norvezo.reader.db.utils.Conversion
import org.joda.time.DateTime

class FailedReadBuilder(
    var meter: Meter,
    var reason: FailedReadReason? = null,
    var failedIndex: Long? = null,
    var failTypes: FailTypes = FailTypes.Manual,
    var type: String = "",
) {
    fun build(): FailedReadEntity {
        return FailedReadEntity().apply {
            mid = meter.mid
            attempttime = Conversion.ISO8601.print(DateTime.now())
            gps =
                Conversion.locationStringFromLocation(ReaderLocationManager.getLastLocation())
            // The reason text and failedIndex are joined without a separator, so reason text
            // "Timeout" with index 3 gives "Timeout3"; either part may be absent.
            reason = this@FailedReadBuilder.reason?.printedForReason.orEmpty() + (failedIndex?.toString() ?: "")
            meterserial = this@FailedReadBuilder.meter.serial
            type = failTypes.name
            miu = meter.miuString
        }
    }
}
