/*
 * Pushes a Unit signal into the view model's filter-update flow from a coroutine.
 */
package com.norvezo.reader.driveby.mvvm

suspend fun emitFilteredMetersStateUpdate(viewModel: MapBoxViewModel) {
    viewModel.filterUpdateMutableFlow.emit(Unit)
}
