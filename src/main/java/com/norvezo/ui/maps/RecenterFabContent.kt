/*
 * Builds the content lambda for an AnimatedVisibility. The lambda holds a floating action button
 * pinned to the bottom start of the given box, which recenters the map through the reference when
 * tapped. It uses the theme's background and primary colors and wraps the caller's content. The
 * click lambda is remembered per reference, so it stays the same object across recompositions.
 */
package com.norvezo.ui.maps

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Content of the animated recenter button, placed at the bottom start of the map box. */
internal fun recenterFabContent(
    boxScope: BoxScope,
    mapboxMapReference: MapboxMapReference,
    content: @Composable () -> Unit,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    FloatingActionButton(
        onClick = remember(mapboxMapReference) { { mapboxMapReference.recenterMap() } },
        modifier = with(boxScope) {
            // align exists only inside BoxScope, hence with(boxScope). The modifier is then padded
            // 16dp sideways and 28dp vertically, and kept at least 60dp wide.
            Modifier.align(Alignment.BottomStart)
        }
            .padding(horizontal = 16.dp, vertical = 28.dp)
            .widthIn(min = 60.dp),
        containerColor = MaterialTheme.colorScheme.background,
        contentColor = MaterialTheme.colorScheme.primary,
        content = content,
    )
}
