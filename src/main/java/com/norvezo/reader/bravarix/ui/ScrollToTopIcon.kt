/*
 * Shows an up arrow for scroll-to-top by rotating the forward arrow.
 */
package com.norvezo.reader.bravarix.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate

@Composable
private fun ScrollToTopIcon() {
    // Negative degrees turn counter-clockwise in Compose, so the right-pointing arrow ends up
    // pointing upward.
    val rotation = -90f
    Icon(Icons.AutoMirrored.Filled.ArrowForward, "Scroll to top",
        Modifier.rotate(rotation)
    )
}
