package com.norvezo.reader.bravarix

import androidx.navigation.NavHostController

class BravaRixNavigationAction(val navController: NavHostController, val action: Int):()->Unit {
    /**
     * Runs the navigation selected by [action]
     */
    override operator fun invoke() {
        // An action of 0 pops route filtering, and any other value opens the "routefiltering"
        // route.
        if(action == 0) {
            // Defer to the activity's handler for this controller
            BravaRixActivity.popRouteFilteringIfCurrent(navController)
            return
        }
        // Else, open the route filtering screen
        navController.navigate("routefiltering")
    }
}
