/*
 * Contract for starting frame reception under a `BridetraReadingType`. Each frame is passed to
 * `onFrame` with its device id, and failures go to `onError`.
 */
package com.norvezo.common.reading.bridetra

import com.norvezo.common.reading.core.GetReadsCallbacks
import com.norvezo.common.reading.core.ReadingStatus
import com.norvezo.reader.db.model.TransponderType

interface IzarFrameReceiver {
    fun startReceivingFrames(deviceId: String?, transponderType: TransponderType?, readingType: BridetraReadingType, status: ReadingStatus, callbacks: GetReadsCallbacks, onError: suspend (Throwable) -> Unit, onFrame: suspend (deviceId: String, frame: String) -> Unit)
}
