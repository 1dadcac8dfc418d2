/*
 * Runs as a no-argument callback: it loads and makes active in SyviVikViewModel the meter whose
 * mid the effect carries, then dispatches loadedEvent to the map state once that call returns.
 */
package com.norvezo.reader.bravarix.viewmodel.mapscreen

import com.norvezo.syvivik.viewmodel.syvivik.SyviVikViewModel

internal class ReadingLoadAction(
    private val syviVikViewModel: SyviVikViewModel,
    private val meterIdHolder: MapScreenEffect,
    private val bravaRixState: BravaRixMapState,
    private val loadedEvent: MapAction
) : () -> Unit {
    override fun invoke() {
        // meterIdHolder must be a RequestOpenInfoWindow; any other MapScreenEffect throws
        // ClassCastException.
        syviVikViewModel.loadAndSetActive((meterIdHolder as MapScreenEffect.RequestOpenInfoWindow).mid)
        bravaRixState.dispatch(loadedEvent)
    }
}
