/*
 * For a RequestOpenInfoWindow effect, has the SyviVik view model load the meter's mid and make it
 * active, then dispatches OpenInfoWindow for that mid.
 */
package com.norvezo.reader.bravarix.viewmodel.mapscreen

import com.norvezo.syvivik.viewmodel.syvivik.SyviVikViewModel

class BravaRixOpenSyviVik(
    private val syviVikViewModel: SyviVikViewModel,
    private val meterItem: MapScreenEffect,
    private val mapState: BravaRixMapState,
) : () -> Unit {
    override fun invoke() {
        // This cast also smart-casts meterItem for the dispatch below; any other effect type
        // throws before anything loads.
        syviVikViewModel.loadAndSetActive(
            (meterItem as MapScreenEffect.RequestOpenInfoWindow).mid,
        )
        mapState.dispatch(
            MapScreenIntent.OpenInfoWindow(
                meterItem.mid,
            ),
        )
    }
}
