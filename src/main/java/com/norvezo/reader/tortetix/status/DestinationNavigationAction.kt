/*
 * Wraps one stored pair of values into a no-argument action chosen by kind. For kinds 0 and 1 the
 * first value is a click callback and the second is the BackgroundTransponderStatusRow handed to
 * it. Any other kind treats them as a NavController and a TorteTixStatusDestination to move to.
 * The casts are unchecked, so whoever builds the action must pair each kind with matching value
 * types or invoke throws ClassCastException.
 */
package com.norvezo.reader.tortetix.status

import androidx.navigation.NavController
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

class DestinationNavigationAction(
    private val kind: Int,
    private val navigateUp: Any?,
    private val navigateTo: Any?,
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val onClick = this.navigateUp as Function1<BackgroundTransponderStatusRow, Unit>
                onClick.invoke(this.navigateTo as BackgroundTransponderStatusRow)
            }

            // Kind 1 runs exactly the same call as kind 0.
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val onClick = this.navigateUp as Function1<BackgroundTransponderStatusRow, Unit>
                onClick.invoke(this.navigateTo as BackgroundTransponderStatusRow)
            }

            else -> {
                val navController = navigateUp as NavController
                val navDestination = navController.currentDestination
                // With no current destination the route is null, which differs from any non-null
                // destination route, so navigation still happens.
                val currentRoute = navDestination?.route
                val destination = navigateTo as TorteTixStatusDestination

                // Only navigate when the destination is not already shown
                if (currentRoute != destination.route) {
                    // The TorteTixNavigationLambda is passed as the navigate builder argument for
                    // this call.
                    navController.navigate(
                        destination.route,
                        TorteTixNavigationLambda(navController, 4)
                    )
                }
            }
        }

        return Unit
    }
}
