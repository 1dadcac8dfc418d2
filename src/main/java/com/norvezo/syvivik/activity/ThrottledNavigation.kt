/*
 * Navigates only when the route-specific lock period since the last navigation has passed and the
 * target differs from the current route, and stamps the lock time on each navigation that actually
 * happens.
 */
package com.norvezo.syvivik.activity

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

fun NavController.throttledNavigate(
    navLock: MutableState<Long?>,
    route: String,
    popUpToRoute: String? = null,
    inclusive: Boolean = false,
) {
    val lastNav = navLock.value
    val now = System.currentTimeMillis()
    val lockTimeout = when {
        route == "map" -> 1000L
        route == "photo_detail" -> 0L
        else -> 500L
    }
    // A null lock counts as expired. For example, a last navigation at 10000 and now at 10400 to
    // any other route gives 400 < 500, so the call is dropped.
    val lockExpired = lastNav?.let { now - it >= lockTimeout } ?: true
    if (lockExpired) {
        // Don't navigate if we're already on the target route
        val currentRoute = currentBackStackEntry?.destination?.route
        val isAlreadyOnRoute = currentRoute == route
        if (!isAlreadyOnRoute) {
            navLock.value = System.currentTimeMillis()
            navigate(route) {
                if (popUpToRoute != null) {
                    popUpTo(popUpToRoute) {
                        this.inclusive = inclusive
                    }
                }
            }
        }
    }
}
