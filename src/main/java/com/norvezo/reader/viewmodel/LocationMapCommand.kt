/*
 * Three view commands each check GarsaRelViewModel2 for a location. Only when one exists do they
 * post an event for the observing view. Two post plain action strings for the primary and
 * secondary map, and the third posts a MeterMapEvent that carries the clicked layout.
 */
package com.norvezo.reader.viewmodel

import com.norvezo.common.command.IViewCommand
import com.norvezo.reader.ui.views.LazyLoadingLayout
import event.MeterMapEvent

class GoogleMapCommand(private val viewModel: GarsaRelViewModel2) : IViewCommand {
    override fun execute(view: Any?) {
        if (viewModel.hasLocation()) {
            viewModel.action.postValue("start_google_map")
        }
    }
}

class SecondaryGoogleMapCommand(private val viewModel: GarsaRelViewModel2) : IViewCommand {
    override fun execute(view: Any?) {
        if (viewModel.hasSecondaryLocation()) {
            viewModel.action.postValue("start_secondary_google_map")
        }
    }
}

class LocationMapCommand(private val viewModel: GarsaRelViewModel2) : IViewCommand {
    override fun execute(view: Any?) {
        // The clicked view must be a LazyLoadingLayout, or the cast throws before the location
        // check.
        val showOnMap: LazyLoadingLayout = view as LazyLoadingLayout
        if (viewModel.hasLocation()) {
            viewModel.actionLazyDisplayMeterMap.postValue(
                MeterMapEvent(
                    "lazy_display_meter_map",
                    showOnMap
                )
            )
        }
    }
}
