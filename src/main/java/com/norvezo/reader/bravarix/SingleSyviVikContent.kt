/*
 * Renders SingleSyviVikScreen for a back-stack entry, using the activity as view model store owner
 * and returning to the list through the activity.
 */
package com.norvezo.reader.bravarix

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.norvezo.reader.bravarix.ui.SingleSyviVikScreen

class SingleSyviVikContent(private val activity: BravaRixActivity) {
    @Composable
    fun invoke(navBackStackEntry: NavBackStackEntry) {
        SingleSyviVikScreen(
            navBackStackEntry = navBackStackEntry, viewModelStoreOwner = activity,
            onReturnToList = { activity.returnToList() }
        )
    }
}
