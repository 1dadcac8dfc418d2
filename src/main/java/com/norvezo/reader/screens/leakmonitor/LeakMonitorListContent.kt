/*
 * Adapts the leak-line panel and list so that it can be called with the padding a scaffold passes
 * to its content.
 */
package com.norvezo.reader.screens.leakmonitor

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

class LeakMonitorListContent(private val lines: List<LeakMonitorLine>, private val selectedLineState: State<LeakMonitorLine?>) {
    @Composable
    operator fun invoke(mainPadding: PaddingValues) {
        LeakLinesPanelsAndList(
                modifier = Modifier
                        .fillMaxSize()
                        .padding(mainPadding),
                lines = lines,
                selectedLineState = selectedLineState)
    }
}
