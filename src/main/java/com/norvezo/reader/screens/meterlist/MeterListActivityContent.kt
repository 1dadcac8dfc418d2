/*
 * Composable root that places activity-built Android views side by side in a row. The list view is
 * always present with weight 1; in landscape a details view with the same weight joins it,
 * splitting the width in half, otherwise the list fills the row.
 */
package com.norvezo.reader.screens.meterlist

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentManager

class MeterListActivityContent(
    private val activity: MeterListActivity,
    private val fragmentManager: FragmentManager,
    private val configuration: Configuration
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Row(Modifier, Arrangement.Start, Alignment.Top) {
            // AndroidView calls the factory once, when the view first enters composition.
            AndroidView(
                factory = { context -> activity.createMeterListView(context, fragmentManager) },
                modifier = Modifier.weight(1f)
            )
            // The details pane is shown beside the list only in landscape
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                AndroidView(factory = { context -> activity.createDetailsView(context) }, modifier = Modifier.weight(1f))
            }
        }
    }
}
