/*
 * Declares a controller exposing zone arrivals and a closable monitoring start.
 */
package com.norvezo.domain

import kotlinx.coroutines.flow.SharedFlow

interface ISafeguardZoneMonitorController {
    val arrivals: SharedFlow<SafeguardZoneArrival>
    fun start(): AutoCloseable
}
