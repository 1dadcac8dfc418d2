/*
 * Renders one Text composable with the localized leak_monitor_assessment_leaking string resource.
 */
package com.norvezo.reader.screens.leakmonitor

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norvezo.reader.R

internal object LeakMonitorButtonLabelLambda {
    @Composable
    fun invoke(rowScope: RowScope) {
        // stringResource reads the current configuration, so the text follows locale changes.
        Text(stringResource(R.string.leak_monitor_assessment_leaking))
    }
}
