/*
 * Supplies one of two values depending on kind. Kind 0 fires a filter update event and returns
 * Unit. Any other kind builds a turn-by-turn directions controller, or returns null.
 */
package com.norvezo.reader.driveby.mvvm

import androidx.lifecycle.viewModelScope
import com.norvezo.common.config.ReaderConfig
import com.norvezo.common.model.route.Route
import kotlinx.coroutines.launch
import com.norvezo.reader.driveby.mvvm.turnbyturn.TurnByTurnDirectionsController

class TurnByTurnProvider(
    private val viewModel: MapBoxViewModel,
    private val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // The emit runs in a launched coroutine, so invoke returns before collectors
                // receive the event.
                viewModel.viewModelScope.launch { viewModel.filterUpdateMutableFlow.emit(Unit) }
                Unit
            }
            else -> {
                val route = Route.getInstance()
                // When there is no route, or guided navigation is off, no controller is made and
                // null is returned.
                if (route != null && route.guidedNavigationEnabled())
                    TurnByTurnDirectionsController(
                        ReaderConfig.useExternalNavigationApi(),
                        ReaderConfig.alwaysForceNavigationRequest(),
                        MapBoxViewModel.LocationRegistrar(viewModel.locationManager, viewModel.locationListener)
                    )
                else null
            }
        }
    }
}
