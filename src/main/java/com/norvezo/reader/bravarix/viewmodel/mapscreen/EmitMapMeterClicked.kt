package com.norvezo.reader.bravarix.viewmodel.mapscreen

/**
 * Opening the info window is left to whoever collects bravaRixMapEffects.
 */
internal suspend fun BravaRixMapState.emitMapMeterClicked(clickedMid: Int) {
    bravaRixMapEffects.emit(MapScreenEffect.RequestOpenInfoWindow(clickedMid))
}
