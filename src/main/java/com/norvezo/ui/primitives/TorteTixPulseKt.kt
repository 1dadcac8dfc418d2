/*
 * Draws expanding, fading circles that fill the enclosing Box, with colour and timing picked by
 * the pulse kind. One infinite transition drives a separate 0-to-1 progress for each ring. Each
 * ring starts after an equal share of the period, which spreads the rings evenly in time. Every
 * ring is a circle the size of its parent, scaled up and faded out in a graphics layer as its
 * progress rises.
 */
package com.norvezo.ui.primitives

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.foundation.shape.CircleShape
import theme.LocalCoreUiColors

@Composable
fun BoxScope.TorteTixPulse(
    kind: TorteTixPulseKind,
    modifier: Modifier = Modifier,
) {
    val colors = LocalCoreUiColors.current
    // Both whens cover every kind, so each kind gets exactly one colour and one spec.
    val color = when (kind) {
        TorteTixPulseKind.Working -> colors.torteTixProgress
        TorteTixPulseKind.FrameReceived -> colors.torteTixFrameReceived
        TorteTixPulseKind.Proximity -> colors.accentOrange
    }
    val spec = when (kind) {
        TorteTixPulseKind.Working -> TorteTixPulseSpec(1_600, 1.95f, 0.45f, 2)
        TorteTixPulseKind.FrameReceived -> TorteTixPulseSpec(850, 2.15f, 0.60f, 2)
        TorteTixPulseKind.Proximity -> TorteTixPulseSpec(2_000, 1.475f, 0.50f, 1)
    }
    val transition = rememberInfiniteTransition(label = "background-reading-pulse")
    repeat(spec.ringCount) { index ->
        val progress = transition.animateFloat(
            initialValue = 0f,
            targetValue = 1f,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = spec.periodMs, easing = LinearEasing),
                repeatMode = RepeatMode.Restart,
                initialStartOffset = StartOffset(spec.periodMs / spec.ringCount * index),
            ),
            label = "background-reading-pulse-ring-$index",
        )
        // matchParentSize is available only in BoxScope, which is why the function is an extension
        // on it.
        Box(
            modifier = modifier
                .matchParentSize()
                .graphicsLayer(remember(spec, progress) {
                    // Scale runs linearly from 1 at progress 0 to maxScale at progress 1, while
                    // alpha fades from maxAlpha to 0.
                    val layer: GraphicsLayerScope.() -> Unit = {
                        val scale = progress.value * (spec.maxScale - 1.0f) + 1.0f
                        scaleX = scale
                        scaleY = scale
                        alpha = (1.0f - progress.value) * spec.maxAlpha
                    }
                    layer
                })
                .background(color = color, shape = CircleShape),
        )
    }
}
