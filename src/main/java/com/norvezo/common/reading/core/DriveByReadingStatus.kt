/*
 * Reports reading only while this status and the shared drive-by service status are both reading.
 */
package com.norvezo.common.reading.core

class DriveByReadingStatus(val wirelessReader: WirelessReader, initialValue: Boolean) : ReadingStatus(initialValue) {
    override fun isReading(): Boolean {
        return super.isReading() && DriveByService.driveByServiceReadingStatus.isReading()
    }
}
