/*
 * A suspend callback that receives a MeterReadingState, so callers must invoke it from a
 * coroutine.
 */
package com.norvezo.syvivik.viewmodel

import com.norvezo.syvivik.viewmodel.syvivik.MeterReadingState

interface IWhenLoadedActivation {
    suspend fun whenLoaded(meterReadingState: MeterReadingState)
}
