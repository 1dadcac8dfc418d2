/*
 * Values passed with each network route request to mark the navigation phase.
 */
package com.norvezo.reader.driveby.mvvm.turnbyturn

enum class NavigationState {
    none,
    beginNavigating,
    cancelledNavigation
}
