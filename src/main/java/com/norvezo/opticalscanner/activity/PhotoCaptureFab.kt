/*
 * Renders a circular floating action button with a transparent container and a 2 dp whiteText
 * border, holding the filled circle from PhotoCaptureControlsSingleton; a click runs a
 * ControlClickAction built from the zoom state, the callback and the value 1.
 */
package com.norvezo.opticalscanner.activity

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.norvezo.opticalscanner.PhotoCaptureAction
import com.norvezo.opticalscanner.PhotoCaptureState
import theme.LocalCoreUiColors

@Composable
fun AnimatedVisibilityScope.PhotoCaptureFab(buttonSize: Dp, zoomState: PhotoCaptureState, onClick: (PhotoCaptureAction) -> Unit) {
    val transparentColor = LocalCoreUiColors.current.transparentColor
    val whiteText = LocalCoreUiColors.current.whiteText
    // The click handler is remembered with zoomState and onClick as keys, so the same
    // ControlClickAction instance is reused across recompositions until one of those changes.
    FloatingActionButton(
        modifier = Modifier.size(buttonSize).border(width = 2.dp, color = LocalCoreUiColors.current.whiteText, shape = CircleShape),
        shape = CircleShape,
        containerColor = transparentColor,
        contentColor = whiteText,
        onClick = remember(zoomState, onClick) { ControlClickAction(zoomState, onClick, 1) }
    ) {
        PhotoCaptureControlsSingleton()
    }
}
