/*
 * Supplies the two composable slots of LeakMonitorActivity. content wraps the screen in
 * NorvezoReaderTheme, observes the view model's leakMonitorLines LiveData and passes each emitted
 * list to the activity's LeakMonitorLayout. topBar draws an app bar inset below the status bar,
 * and its back button finishes the activity.
 */
package com.norvezo.reader.screens.leakmonitor

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import com.norvezo.reader.compose.theme.NorvezoReaderTheme

// Composable content of LeakMonitorActivity: the themed screen and its top app bar
class LeakMonitorLambda(private val activity: LeakMonitorActivity) {

    // Shows the layout once the observed lines are available
    val content: @Composable () -> Unit = {
        NorvezoReaderTheme {
            // observeAsState is given no initial value, so this is null until the LiveData first
            // emits; each later emission recomposes and redraws the layout with the new list.
            val snapshotStateList: List<LeakMonitorLine>? =
                activity.viewModel.leakMonitorLines.observeAsState().value

            snapshotStateList?.let {
                activity.LeakMonitorLayout(it)
            }
        }
    }

    val topBar: @Composable () -> Unit = {
        TopAppBar(
            title = {
                Text(activity.getString(2131820864))
            },
            windowInsets = WindowInsets.statusBars,
            navigationIcon = {
                IconButton(onClick = remember(activity) { { activity.finish() } }) {
                    Icon(Icons.Filled.ArrowBack, contentDescription = null)
                }
            },
            backgroundColor = MaterialTheme.colors.primary
        )
    }
}
