/*
 * Suspending per-meter operations, each taking a mid and a RadioReadingJob; connection and
 * date-time configuration return a Boolean, while reading, tamper reset and alarm reset return a
 * RadioOperationResult.
 */
package com.norvezo.domain.wirelessreading

interface IRadioReadingService {
    suspend fun ensureBluetoothIsConnected(mid: Int, radioReadingJob: RadioReadingJob): Boolean
    suspend fun readMeter(mid: Int, radioReadingJob: RadioReadingJob): RadioOperationResult
    suspend fun configureDateTime(mid: Int, radioReadingJob: RadioReadingJob): Boolean
    suspend fun resetTamperOnTamperResettableMeter(
        mid: Int,
        radioReadingJob: RadioReadingJob,
        resetTamperParameters: ResetTamperParameters,
    ): RadioOperationResult
    suspend fun resetAlarmsOnMeter(mid: Int, radioReadingJob: RadioReadingJob): RadioOperationResult
}
