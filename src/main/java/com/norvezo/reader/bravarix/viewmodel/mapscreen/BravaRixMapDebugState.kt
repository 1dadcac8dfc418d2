/*
 * Holds per-meter debug state keyed by meter id (mid).
 */
package com.norvezo.reader.bravarix.viewmodel.mapscreen

data class BravaRixMapDebugState(
    val metersByMid: Map<Int, BravaRixMapMeterDebugState>
)
