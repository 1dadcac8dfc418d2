/*
 * Lays out one circular 36 dp button for each nonzero entry of zoomRatios in a clipped row, and
 * highlights the entry that matches the current zoomState.zoomRatio. Each button shows its ratio
 * through ZoomRatioLabel and, when tapped, runs a ZoomChangeAction built from that ratio and
 * onZoomSelected.
 */
package com.norvezo.opticalscanner.activity

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.norvezo.domain.ImmutableFloatArray
import com.norvezo.opticalscanner.PhotoCaptureState
import kotlin.math.abs

@Composable
fun ZoomRatioButtons(
    zoomRatios: ImmutableFloatArray,
    zoomState: PhotoCaptureState,
    onZoomSelected: (Float) -> Unit,
) {
    Row(
        modifier = Modifier
            .padding(horizontal = 12.dp, vertical = 10.dp)
            .clip(CircleShape),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        for (index in 0 until zoomRatios.size) {
            val ratio = zoomRatios.get(index)
            // Zero entries get neither a button nor a spacer, so an array such as [0, 1, 2] shows
            // two buttons with one spacer between them.
            if (ratio == 0f) continue
            // Selection allows 0.05 of slack for float drift: a current ratio of 1.97 marks the
            // 2.0 button (difference 0.03), while 1.9 does not (difference 0.1).
            val selected = abs(zoomState.zoomRatio - ratio) < 0.05f
            val containerColor = if (selected) MaterialTheme.colorScheme.secondary.copy(alpha = 0.25f) else Color.Transparent
            val contentColor = Color.White
            val borderStroke = if (selected) {
                BorderStroke(1.25.dp, MaterialTheme.colorScheme.secondary)
            } else {
                BorderStroke(1.dp, Color.White.copy(alpha = 0.6f))
            }
            val buttonModifier = Modifier.size(36.dp).clip(CircleShape)
            // The remember keys are onZoomSelected and ratio, so each button keeps the same click
            // object across recompositions.
            val onClick = remember(onZoomSelected, ratio) { ZoomChangeAction(ratio, onZoomSelected) }
            Surface(
                modifier = buttonModifier.clickable(onClick = onClick),
                shape = CircleShape,
                color = containerColor,
                contentColor = contentColor,
                border = borderStroke,
            ) {
                ZoomRatioLabel(ratio)
            }
            // Spacing depends on array position, so no spacer follows the entry at lastIndex.
            if (index != zoomRatios.lastIndex) {
                Spacer(Modifier.width(12.dp))
            }
        }
    }
}
