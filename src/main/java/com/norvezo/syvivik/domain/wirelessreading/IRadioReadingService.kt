/*
 * Declares suspending radio operations on the meter given by mid, each receiving a
 * RadioReadingChannel and a scope in which to launch its coroutines.
 */
package com.norvezo.syvivik.domain.wirelessreading

import kotlinx.coroutines.CoroutineScope

interface IRadioReadingService {
    /**
     * @param mainScope scope on which the service launches its coroutines
     * @param mid meter id
     */
    suspend fun configureDateTime(mid: Int, radioReadingChannel: RadioReadingChannel, mainScope: CoroutineScope): Boolean
    suspend fun readMeter(mid: Int, radioReadingChannel: RadioReadingChannel, mainScope: CoroutineScope): RadioReadResult
    suspend fun resetAlarmsOnMeter(mid: Int, radioReadingChannel: RadioReadingChannel, mainScope: CoroutineScope): RadioReadResult
    /**
     * Unlike the other operations, a tamper reset also takes ResetTamperParameters, which carry
     * the corrected index, the history flag and the extended string.
     */
    suspend fun resetTamperOnTamperResettableMeter(
        mid: Int,
        radioReadingChannel: RadioReadingChannel,
        mainScope: CoroutineScope,
        resetTamperParameters: ResetTamperParameters
    ): RadioReadResult
}
