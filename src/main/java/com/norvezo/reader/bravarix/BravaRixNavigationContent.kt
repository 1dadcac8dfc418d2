/*
 * Chooses which meter list screen to show for a navigation destination, based on the current
 * device orientation. Landscape gets the double-pane screen and any other orientation gets the
 * single-pane one. Both screens get the activity's view model, the nav controller, the activity
 * and a callback that finishes the activity.
 */
package com.norvezo.reader.bravarix

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.norvezo.reader.bravarix.ui.DoublePaneMeterListScreen
import com.norvezo.reader.bravarix.ui.SinglePaneMeterListScreen

class BravaRixNavigationContent(val activity: BravaRixActivity, val navController: NavHostController)
{
    @Composable operator fun invoke(it: NavBackStackEntry)
    {
        val config = LocalConfiguration.current

        val a = activity
        when (config.orientation)
        {
            // remember(a) keeps the same finish lambda for as long as the activity is unchanged.
            // The two screens take their arguments in different orders.
            Configuration.ORIENTATION_LANDSCAPE -> DoublePaneMeterListScreen(navController, a, a.viewModel, remember(a) { { a.finish() } })
            else                  -> SinglePaneMeterListScreen(a.viewModel, navController, activity, remember(a) { { a.finish() } })
        }
    }
}
