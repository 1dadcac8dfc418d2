/*
 * Draws a camera screen's capture controls over a Box. It shows a central button whose camera or
 * refresh icon depends on whether a photo has been captured, a torch button and a fading overlay
 * shown once a photo exists. All three read the same PhotoCaptureState and pass clicks to
 * dispatchAction, through ControlClickAction handlers or the overlay's onPhotoClick. isVertical
 * places the overlay and torch button on opposite edges of the Box.
 */
package com.norvezo.opticalscanner.activity

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.unit.dp
import com.norvezo.common.ui.adapter.ProjectionLambda
import com.norvezo.opticalscanner.PhotoCaptureState
import com.norvezo.ui.theme.semantics.debugSemantics
import theme.LocalCoreUiColors

@Composable
public fun BoxScope.PhotoCaptureControls(
    photoCaptureState: PhotoCaptureState,
    dispatchAction: (Any) -> Unit,
    torchPainter: VectorPainter,
    torchOffPainter: VectorPainter,
    isVertical: Boolean
) {
    val buttonAreaSize = 72.dp
    val flashButtonSize = 58.dp
    // Vertical layouts put the overlay at the bottom and the torch button at the top; horizontal
    // ones put them at the start and end of the vertical centre line.
    val contentAlignment = if (isVertical) Alignment.BottomCenter else Alignment.CenterStart
    val positionAlignment = if (isVertical) Alignment.TopCenter else Alignment.CenterEnd
    // The overlay needs a captured photo and hides again while confirmation is processing or once
    // capture is finished.
    val showFlashButton = photoCaptureState.capturedPhotoUri != null && !photoCaptureState.isProcessingConfirm && !photoCaptureState.isFinished
    
    // On entry the fade starts after 90 ms and the scale from 0.2 after 20 ms, both lasting 220
    // ms; exit is a plain 280 ms fade.
    AnimatedVisibility(
        visible = showFlashButton,
        modifier = Modifier.align(contentAlignment),
        enter = fadeIn(tween(220, 90)).plus(scaleIn(tween(220, 20), initialScale = 0.2f)),
        exit = fadeOut(tween(280))
    ) {
        PhotoCaptureOverlay(
            size = flashButtonSize,
            photoCaptureState = photoCaptureState,
            onPhotoClick = dispatchAction
        )
    }
    
    // The key flips when capturedPhotoUri changes between null and non-null, animating the swap
    // between the camera-icon and refresh-icon buttons.
    AnimatedContent(
        targetState = photoCaptureState.capturedPhotoUri == null,
        modifier = Modifier.align(Alignment.Center),
        transitionSpec = remember { ProjectionLambda(0x08) }
    ) { isCapturing ->
        if (isCapturing) {
            // The handler is remembered per state and dispatchAction, so a new state object
            // creates a new handler with current values.
            FloatingActionButton(
                modifier = debugSemantics(
                    Modifier.size(buttonAreaSize).border(2.dp, LocalCoreUiColors.current.whiteText, CircleShape),
                    remember { ProjectionLambda(0x09) }
                ),
                onClick = remember(photoCaptureState, dispatchAction) { ControlClickAction(photoCaptureState, dispatchAction, 2) },
                shape = CircleShape,
                containerColor = Color.Black,
                content = { Icon(imageVector = Icons.Filled.PhotoCamera, contentDescription = null) }
            )
        } else {
            // Shown after a capture; this handler differs from the camera button's only in its
            // last argument.
            FloatingActionButton(
                modifier = debugSemantics(
                    Modifier.size(buttonAreaSize).border(2.dp, LocalCoreUiColors.current.whiteText, CircleShape),
                    remember { ProjectionLambda(0x0A) }
                ),
                onClick = remember(photoCaptureState, dispatchAction) { ControlClickAction(photoCaptureState, dispatchAction, 3) },
                shape = CircleShape,
                containerColor = Color.Black,
                content = { Icon(imageVector = Icons.Filled.Refresh, contentDescription = null) }
            )
        }
    }
    
    // Always shown whatever the capture state; the icon follows isTorchOn on every recomposition.
    FloatingActionButton(
        modifier = Modifier.align(positionAlignment).size(flashButtonSize).border(2.dp, LocalCoreUiColors.current.whiteText, CircleShape),
        onClick = remember(dispatchAction, photoCaptureState) { ControlClickAction(dispatchAction, photoCaptureState) },
        shape = CircleShape,
        containerColor = Color.Transparent,
        contentColor = LocalCoreUiColors.current.whiteText,
        content = {
            Icon(
                painter = if (photoCaptureState.isTorchOn) torchPainter else torchOffPainter,
                contentDescription = null
            )
        }
    )
}
