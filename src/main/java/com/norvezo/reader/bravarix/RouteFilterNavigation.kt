package com.norvezo.reader.bravarix

import androidx.navigation.NavHostController

// Mode 0 leaves the route filter screen if it is showing; any other mode opens it.
class RouteFilterNavigation(
    private val navController: NavHostController,
    private val mode: Int,
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            // Popping only when the filter route is current keeps a repeated call from removing
            // some other screen.
            0 -> if (navController.currentDestination?.route == "routefiltering") {
                navController.popBackStack()
            }
            else -> navController.navigate("routefiltering")
        }
    }
}
