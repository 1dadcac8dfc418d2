package com.norvezo.opticalscanner.activity

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.norvezo.opticalscanner.PhotoCaptureAction
import com.norvezo.opticalscanner.PhotoCaptureState
import theme.LocalCoreUiColors

/**
 * Round discard button shown beside the capture button while a captured photo waits for
 * confirmation; a click discards the photo (ignored while a confirm runs or after finishing).
 */
@Composable
fun CapturePreviewContent(
    flashButtonSize: Dp,
    photoCaptureState: PhotoCaptureState,
    dispatchAction: (PhotoCaptureAction) -> Unit,
) {
    val whiteText = LocalCoreUiColors.current.whiteText
    FloatingActionButton(
        onClick = remember(photoCaptureState, dispatchAction) { ControlClickAction(photoCaptureState, dispatchAction, 1) },
        modifier = Modifier.size(flashButtonSize).border(2.dp, whiteText, CircleShape),
        shape = CircleShape,
        containerColor = Color.Black,
    ) {
        Icon(Icons.Default.Close, contentDescription = "Discard", tint = whiteText)
    }
}

/**
 * The main round button: while no photo is captured it captures (only once the camera is ready
 * and no capture runs), otherwise it confirms the captured photo.
 */
@Composable
fun CaptureButtonContent(
    showCaptureButton: Boolean,
    buttonSize: Dp,
    photoCaptureState: PhotoCaptureState,
    dispatchAction: (PhotoCaptureAction) -> Unit,
) {
    val modifier = Modifier.size(buttonSize).border(2.dp, LocalCoreUiColors.current.whiteText, CircleShape)
    if (showCaptureButton) {
        val enabled = photoCaptureState.isCameraInitialized && !photoCaptureState.isCapturing
        FloatingActionButton(
            onClick = remember(enabled, photoCaptureState, dispatchAction) {
                { if (enabled) ControlClickAction(photoCaptureState, dispatchAction, 2).invoke() }
            },
            modifier = modifier,
            shape = CircleShape,
            containerColor = Color.Black,
        ) {
            PhotoCaptureControlsSingleton()
        }
    } else {
        FloatingActionButton(
            onClick = remember(photoCaptureState, dispatchAction) { ControlClickAction(photoCaptureState, dispatchAction, 3) },
            modifier = modifier,
            shape = CircleShape,
            containerColor = Color.Black,
        ) {
            ConfirmIconContent()
        }
    }
}

/** Torch button icon, following the torch state. */
@Composable
fun TorchIcon(torchPainter: VectorPainter, torchOffPainter: VectorPainter, photoCaptureState: PhotoCaptureState) {
    Icon(
        painter = if (photoCaptureState.isTorchEnabled) torchPainter else torchOffPainter,
        contentDescription = null,
    )
}
