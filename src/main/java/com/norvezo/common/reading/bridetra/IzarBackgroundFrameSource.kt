/*
 * Contract for a source that streams frames for one device in the background: start and stop
 * suspend, and each frame arrives as a string through `onFrameReceived`.
 */
package com.norvezo.common.reading.bridetra

import com.norvezo.reader.db.model.TransponderType

interface IzarBackgroundFrameSource {
    fun isReceivingBackgroundFrames(): Boolean
    suspend fun startReceivingBackgroundFrames(deviceId: String, transponderType: TransponderType, onFrameReceived: suspend (String) -> Unit, onStatusUpdate: (String) -> Unit, callIzarOnceHandler: suspend (deviceId: String, r: Boolean) -> Unit)
    suspend fun stopReceivingBackgroundFrames()
}
