/*
 * Immutable read item carrying one received frame and its device id.
 */
package com.norvezo.reader.tortetix.readers.bridetra

internal data class DeviceFrame(val deviceId: String, val frame: String) : BridetraReadItem {
    override fun toString(): String = "Frame(deviceId=$deviceId, frame=$frame)"
}
