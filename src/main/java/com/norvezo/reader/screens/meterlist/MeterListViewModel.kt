/*
 * Owns a FilteredMetersState stored under "meterlist_filters" with the Filters.getBravaRixFilters
 * tree, and detaches that state's route observer when the view model is cleared.
 */
package com.norvezo.reader.screens.meterlist

import android.app.Application
import com.norvezo.reader.viewmodel.NorvezoViewModel
import com.norvezo.reader.ui.filter.Filters

class MeterListViewModel(application: Application) : NorvezoViewModel(application) {
    val filteredMetersState = FilteredMetersState(readerConfigName = "meterlist_filters", filterTree = Filters.getBravaRixFilters())

    override fun onCleared() {
        super.onCleared()
        filteredMetersState.onCleared()
    }
}
