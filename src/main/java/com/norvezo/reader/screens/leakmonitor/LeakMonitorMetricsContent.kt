/*
 * Feeds the bottom panel from two State values and wires its two buttons to
 * LeakMonitorActionHandler with codes 1 and 2.
 */
package com.norvezo.reader.screens.leakmonitor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

class LeakMonitorMetricsContent(private val activity: LeakMonitorActivity, private val metricState: State<Number>, private val labelState: State<String>) {
    @Composable
    operator fun invoke() {
        // Reading the State values here means a change to either one recomposes the panel, and
        // toFloat turns an Int 3 into 3.0f.
        val metric = metricState.value.toFloat()
        val label = labelState.value
        BottomPanel(
                metric = metric,
                label = label,
                onSampleClick = remember(activity) { LeakMonitorActionHandler(activity, 1) },
                onResetClick = remember(activity) { LeakMonitorActionHandler(activity, 2) })
    }
}
