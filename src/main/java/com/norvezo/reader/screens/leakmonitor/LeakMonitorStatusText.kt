/*
 * Shows the live leak-monitor status string as plain text, looking it up in the activity's
 * resources each time it composes.
 */
package com.norvezo.reader.screens.leakmonitor

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.norvezo.reader.R

class LeakMonitorStatusText(private val activity: LeakMonitorActivity) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        val it = activity.getString(R.string.live_leakmonitor_status)
        Text(it)
    }
}
