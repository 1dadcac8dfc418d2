/*
 * Renders one Text composable showing the localized btn_stop string, resolved from resources at
 * composition.
 */
package com.norvezo.reader.screens.leakmonitor

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norvezo.reader.R

internal object LeakMonitorButtonTextLambda {
    @Composable
    fun invoke(rowScope: RowScope) {
        Text(stringResource(R.string.btn_stop))
    }
}
