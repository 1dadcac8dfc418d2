/*
 * Picks one of two composable layouts by comparing the height available to the section with a
 * threshold. BoxWithConstraints exposes the incoming constraints, and content padding is applied
 * before they are read.
 */
package com.norvezo.ui.containers

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Shows <pre>showBeforeCollapse</pre> if <pre>minHeightBeforeCollapse</pre> fits the display. Otherwise shows <pre>showAfterCollapse</pre>.
 */
@Composable
fun VerticallyCollapsableSection(minHeightBeforeCollapse: Dp = 600.dp,
                                 contentPadding: PaddingValues = PaddingValues(0.dp),
                                 showBeforeCollapse: @Composable () -> Unit,
                                 showAfterCollapse: @Composable () -> Unit) {

    BoxWithConstraints(
        modifier = Modifier.padding(contentPadding)
    ) {
        // The comparison is strict, so with the default threshold an available height of exactly
        // 600.dp shows showAfterCollapse, and 601.dp shows showBeforeCollapse.
        if (this.maxHeight > minHeightBeforeCollapse) {
            showBeforeCollapse()
        } else {
            showAfterCollapse()
        }
    }
}
