/*
 * Supplier whose result depends on kind. Kind 0 starts loadFilteredMeters in the view model's
 * scope and returns Unit at once, without waiting for it. Any other kind returns a new
 * RouteRequester, wired to the view model's location manager and listener, when a Route instance
 * exists with guided navigation enabled, and null otherwise.
 */
package com.norvezo.reader.driveby.mvvm

import androidx.lifecycle.viewModelScope
import com.norvezo.common.config.ReaderConfig
import com.norvezo.common.model.route.Route
import com.norvezo.reader.driveby.mvvm.turnbyturn.RouteRequester
import kotlinx.coroutines.launch

class MapBoxStateSupplier(
    val viewModel: MapBoxViewModel,
    val kind: Int,
) : () -> Any? {
  override fun invoke(): Any? {
    when (kind) {
      0 -> {
        viewModel.viewModelScope.launch(block = {
          loadFilteredMeters(viewModel = viewModel)
        })
        return Unit
      }
      else -> {
        val instance: Route? = Route.getInstance()
        return if (instance != null && instance.guidedNavigationEnabled()) {
          val navigationRouteRequester: RouteRequester =
              RouteRequester(ReaderConfig.useExternalNavigationApi(),
          ReaderConfig.alwaysForceNavigationRequest(),
          MapBoxViewModel.LocationRegistration(
              viewModel.locationManager,
                  viewModel.locationListener))
          navigationRouteRequester
        } else {
          null
        }
      }
    }
  }
}
