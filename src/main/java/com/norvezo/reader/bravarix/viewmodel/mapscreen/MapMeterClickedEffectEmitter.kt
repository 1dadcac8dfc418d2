/*
 * Asks the map screen, through its effects flow, to open the clicked meter's info window.
 */
package com.norvezo.reader.bravarix.viewmodel.mapscreen

class MapMeterClickedEffectEmitter(
    private val state: BravaRixMapState,
    private val clickedMid: Int,
) {
    suspend fun run() {
        state.bravaRixMapEffects.emit(MapScreenEffect.RequestOpenInfoWindow(clickedMid))
    }
}
