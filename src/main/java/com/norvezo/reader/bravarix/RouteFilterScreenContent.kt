/*
 * Shows the route filter screen for a back-stack entry. Its back action is a mode 0
 * RouteFilterNavigation, which pops only while "routefiltering" is the current route.
 */
package com.norvezo.reader.bravarix

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.norvezo.reader.bravarix.ui.RouteFilterScreen

class RouteFilterScreenContent(
    private val activity: BravaRixActivity,
    private val navController: NavHostController,
) {
    @Composable
    fun invoke(it: NavBackStackEntry) {
        RouteFilterScreen(
            viewModel = activity.viewModel,
            onBack = remember(navController) { RouteFilterNavigation(mode = 0, navController = navController) },
        )
    }
}
