/*
 * Hosts a CameraX preview view inside Compose and draws an animated focus ring over it.
 * CameraPreviewOverlay creates the view, a Preview use case tied to that view's surface, and two
 * gesture detectors, all remembered across recompositions. Every touch on the view goes to both
 * detectors, which were built with onScale and onTapToFocus. The preview and view reach
 * onPreviewReady through the lifecycle scope. Whenever focusOffset holds a position,
 * FocusRingIndicator draws a ring centred there and restarts its fade-in and shrink each time the
 * position changes.
 */
package com.norvezo.opticalscanner.activity

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.MeteringPoint
import androidx.camera.core.Preview
import androidx.camera.core.resolutionselector.AspectRatioStrategy
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.view.PreviewView
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import theme.LocalCoreUiColors
import kotlin.math.roundToInt

/**
 * Full-size camera preview with pinch-to-zoom and tap-to-focus.
 *
 * @param onPreviewReady called once with the preview use case and its view.
 * @param onScale called with the pinch scale factor.
 * @param onTapToFocus called on single tap.
 * @param focusOffset position at which to show the focus ring.
 */
@ExperimentalCoroutinesApi
@Suppress("NonSkippableComposable")
@SuppressLint("ClickableViewAccessibility")
@Composable
fun CameraPreviewOverlay(
    onPreviewReady: suspend (Preview, PreviewView) -> Unit,
    onScale: (scaleFactor: Float) -> Unit = remember { {} },
    onTapToFocus: (MeteringPoint, Offset) -> Unit = remember { { _, _ -> } },
    focusOffset: State<Offset?>? = null
) {
    val context = LocalContext.current
    // Reading the caller's State inside derivedStateOf lets the ring appear, move or vanish as
    // that state changes; a null State and a null value both mean no ring.
    val focusPosition by remember { derivedStateOf { focusOffset?.value } }
    // The same instance is returned by the AndroidView factory, given to the tap listener and used
    // as the Preview's surface provider, so all three share one view.
    val previewView = remember {
        PreviewView(context).apply {
            scaleType = PreviewView.ScaleType.FIT_CENTER
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // COMPATIBLE makes PreviewView render through a TextureView rather than a SurfaceView.
            implementationMode = PreviewView.ImplementationMode.COMPATIBLE
            id = View.generateViewId()
        }
    }
    // These remember blocks have no keys, so the detectors keep the callbacks passed on first
    // composition.
    val row1ScaleGestureDetector = remember {
        ScaleGestureDetector(
            context,
            PinchZoomListener(onScale)
        )
    }
    val focusDetector = remember {
        GestureDetector(
            context,
            TapToFocusListener(previewView, onTapToFocus)
        )
    }
    val preview = remember {
        // Asks for a 4:3 output and lets CameraX choose automatically if no 4:3 size is available.
        val selector = ResolutionSelector.Builder()
            .setAspectRatioStrategy(AspectRatioStrategy.RATIO_4_3_FALLBACK_AUTO_STRATEGY)
            .build()
        Preview.Builder()
            .setResolutionSelector(selector)
            .build()
            .apply { setSurfaceProvider(previewView.surfaceProvider) }
    }
    // Stays false until onPreviewReady returns; if that call throws, the flag is never set.
    var isLaunched by remember { mutableStateOf(false) }
    val coroutineScope = LocalLifecycleOwner.current.lifecycleScope
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        AndroidView(
            factory = { previewView },
            modifier = Modifier.fillMaxSize(),
            update = { view ->
                // Forward touches to the pinch-zoom and tap-to-focus detectors
                view.setOnTouchListener { _, event ->
                    row1ScaleGestureDetector.onTouchEvent(event)
                    focusDetector.onTouchEvent(event)
                    // Returning true consumes every event, so the detectors get the whole gesture
                    // and not just ACTION_DOWN.
                    true
                }
                // Hand the preview to the caller only once
                if (!isLaunched) {
                    coroutineScope.launch {
                        onPreviewReady(preview, previewView)
                        isLaunched = true
                    }
                }
            }
        )
        // A local copy is needed because a delegated property cannot be smart-cast to non-null.
        val position = focusPosition
        if (position != null) {
            FocusRingIndicator(offset = position)
        }
    }
}

/**
 * Circular ring around the given position; fades in while shrinking to its final size.
 */
@Suppress("NonSkippableComposable")
@Composable
fun FocusRingIndicator(offset: Offset) {
    val animatedAlpha = remember { Animatable(0f) }
    val animatedScale = remember { Animatable(1.5f) }
    // Keyed on offset, so a new tap position snaps the ring back to invisible at 1.5x and replays
    // both animations.
    LaunchedEffect(offset) {
        animatedAlpha.snapTo(0f)
        animatedScale.snapTo(1.5f)
        // The two launches run at once: alpha reaches 1 at 150 ms and scale reaches 1 at 200 ms.
        launch { animatedAlpha.animateTo(1f, tween(durationMillis = 150, easing = LinearEasing)) }
        launch { animatedScale.animateTo(1f, tween(durationMillis = 200, easing = LinearEasing)) }
    }
    val ringSize = 80.dp
    // At density 2, 80 dp is 160 px, so halfPx is 80.
    val halfPx = with(LocalDensity.current) { ringSize.toPx() } / 2f
    val colors = LocalCoreUiColors.current
    // The radius is halfPx times the current scale, minus half the stroke. At density 2 the stroke
    // is 4 px, so the radius starts at 80*1.5-2 = 118 px and settles at 78 px, where the stroke
    // fits inside the box.
    Canvas(
        modifier = Modifier
            .size(ringSize)
            .offset {
                // Shifts the box's top-left corner by half its size so the ring's centre lands on
                // offset. With halfPx 80, a tap at (300, 400) places the box at (220, 320).
                IntOffset(
                    (offset.x - halfPx).roundToInt(),
                    (offset.y - halfPx).roundToInt()
                )
            },
        onDraw = {
            val strokeWidthPx = 2.dp.toPx()
            val radius = halfPx * animatedScale.value - strokeWidthPx / 2f
            drawCircle(
                color = colors.qrScannerReticleCornerMarker,
                radius = radius,
                center = Offset(halfPx, halfPx),
                alpha = animatedAlpha.value,
                style = Stroke(width = strokeWidthPx)
            )
        }
    )
}
