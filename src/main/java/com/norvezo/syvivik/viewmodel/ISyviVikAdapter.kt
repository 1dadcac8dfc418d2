/*
 * Sends meter-reading screen events out and receives external events as a nullable SharedFlow.
 */
package com.norvezo.syvivik.viewmodel

import kotlinx.coroutines.flow.SharedFlow

interface ISyviVikAdapter {

    fun sendMeterReadingScreenEvent(
        broadcastMeterReadingScreenEvent: BroadcastMeterReadingScreenEvent
    )

    fun receiveExternalEvent(): SharedFlow<ExternalEvent?>
}
