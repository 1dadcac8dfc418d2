/*
 * A no-argument callback that makes the view model auto-center on the vehicle.
 */
package com.norvezo.reader.driveby.mvvm

class AutoCenterTimerAction(private val viewModel: MapBoxViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.autoCenterOnVehicle()
    }
}
