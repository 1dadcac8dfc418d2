/*
 * Draws the tap-to-focus indicator as two concentric rings, and is meant to be called with a
 * DrawScope on every frame. It reads two animations on each call: one scales the radius and the
 * other fades both rings. It draws nothing of its own from state, so what changes between frames
 * comes from the animations.
 */
package com.norvezo.opticalscanner.activity

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import theme.CoreUiColors

internal class FocusCircleDrawer(
    private val radiusAnimation: Animatable<Float, AnimationVector1D>,
    private val alphaAnimation: Animatable<Float, AnimationVector1D>,
    private val maxRadius: Float,
    private val colors: CoreUiColors
) : (Any?) -> Any? {
    /**
     * The argument must be a DrawScope; any other type fails the cast.
     */
    override fun invoke(delegate: Any?): Any? {
        with(delegate as DrawScope) {
            val animatedScale = radiusAnimation.value
            val animatedAlpha = alphaAnimation.value
            // The white ring is kept slightly translucent, at 0.9 times the animated alpha.
            val outerRingColor = Color.White.copy(alpha = 0.9f * animatedAlpha)
            val innerRingColor = colors.run {
                touchToFocusCircle.copy(alpha = animatedAlpha)
            }
            // The animation value is a scale factor. A value of 0.5 with a maximum radius of 60 px
            // gives a 30 px ring, centred on the drawing area.
            val radius = maxRadius * animatedScale

            // Outer ring - bright white for contrast
            drawCircle(
                color = outerRingColor,
                radius = radius,
                style = Stroke(width = 3.dp.toPx())
            )

            // Inner ring - theme color
            drawCircle(
                color = innerRingColor,
                radius = radius,
                style = Stroke(width = 2.dp.toPx())
            )
        }

        // Returns Unit because the function type's result is Any?.
        return Unit
    }
}
