/*
 * Arranges three photo-capture controls inside the caller's Box. An animated preview/confirm area
 * appears once a photo exists. A centred button cross-fades between two variants depending on
 * whether a photo has been taken. A circular torch toggle completes the set. Everything shown is
 * read from PhotoCaptureState, and every user action goes back out through dispatchAction, so the
 * controls keep no state of their own and only change after the state object does. useBottomLayout
 * switches the preview and torch positions between bottom/top centre and the start/end edges. The
 * centre button stays in the middle in both layouts.
 */
package com.norvezo.opticalscanner.activity

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.unit.dp
import com.norvezo.opticalscanner.PhotoCaptureAction
import com.norvezo.opticalscanner.PhotoCaptureState
import theme.LocalCoreUiColors

@Composable
fun BoxScope.PhotoCaptureControls(
    photoCaptureState: PhotoCaptureState,
    dispatchAction: (PhotoCaptureAction) -> Unit,
    torchPainter: VectorPainter,
    torchOffPainter: VectorPainter,
    useBottomLayout: Boolean
) {
    val captureButtonSize = 72.dp
    val flashButtonSize = 58.dp
    val captureAlignment = if (useBottomLayout) Alignment.BottomCenter else Alignment.CenterStart
    val confirmAlignment = Alignment.Center
    val flashAlignment = if (useBottomLayout) Alignment.TopCenter else Alignment.CenterEnd
    // For example, once isFinished is true this stays false even though capturedPhotoUri is still
    // set, so the preview fades out.
    val isConfirmVisible = photoCaptureState.capturedPhotoUri != null && !photoCaptureState.isProcessingConfirm && !photoCaptureState.isFinished

    // The scale-in starts at 20% size after 20 ms, while the fade-in waits 90 ms, so the control
    // begins growing before it becomes visible. Exit is a plain 280 ms fade.
    AnimatedVisibility(
        modifier = Modifier.align(captureAlignment),
        visible = isConfirmVisible,
        enter = fadeIn(
            animationSpec = tween(durationMillis = 220, delayMillis = 90)
        ) + scaleIn(
            animationSpec = tween(durationMillis = 220, delayMillis = 20),
            initialScale = 0.2f
        ),
        exit = fadeOut(animationSpec = tween(durationMillis = 280))
    ) {
        CapturePreviewContent(
            flashButtonSize = flashButtonSize,
            photoCaptureState = photoCaptureState,
            dispatchAction = dispatchAction
        )
    }

    // The target is whether no photo exists yet. The content cross-fades each time
    // capturedPhotoUri switches between null and set, and the flag is passed down so
    // CaptureButtonContent can choose its variant.
    AnimatedContent(
        targetState = photoCaptureState.capturedPhotoUri == null,
        modifier = Modifier.align(confirmAlignment),
        transitionSpec = { fadeIn() togetherWith fadeOut() }
    ) { showCaptureButton ->
        CaptureButtonContent(showCaptureButton, captureButtonSize, photoCaptureState, dispatchAction)
    }

    FloatingActionButton(
        onClick = { dispatchAction(PhotoCaptureAction.ToggleCameraTorch(!photoCaptureState.isTorchEnabled)) },
        modifier = Modifier
            .align(flashAlignment)
            .size(flashButtonSize)
            .border(2.dp, LocalCoreUiColors.current.whiteText, CircleShape),
        shape = CircleShape,
        containerColor = Color.Transparent,
        contentColor = LocalCoreUiColors.current.whiteText
    ) {
        TorchIcon(torchPainter, torchOffPainter, photoCaptureState)
    }
}
