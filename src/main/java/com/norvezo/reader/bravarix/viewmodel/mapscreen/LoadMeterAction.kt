/*
 * Loads a meter and makes it active in the view model, then has the map state open that meter's
 * info window.
 */
package com.norvezo.reader.bravarix.viewmodel.mapscreen

import com.norvezo.syvivik.viewmodel.syvivik.SyviVikViewModel

class LoadMeterAction(private val viewModel: SyviVikViewModel, private val meterId: Int, private val state: BravaRixMapState) : () -> Unit {
    override fun invoke() {
        viewModel.loadAndSetActive(meterId)
        state.dispatch(MapAction.OpenInfoWindow(meterId))
    }
}
