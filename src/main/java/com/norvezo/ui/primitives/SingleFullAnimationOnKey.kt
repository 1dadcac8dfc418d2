/*
 * Fills the available space with a solid background color and centers a full-size Lottie animation
 * in it. Optional start and end progress values become a clip range, and a missing bound is filled
 * with 0 or 1. Clicking the animation resets the shared play trigger to false and then calls
 * onFinished.
 */
package com.norvezo.ui.primitives

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.airbnb.lottie.compose.LottieClipSpec

class SingleFullAnimationOnKey(
    private val animationColor: Color,
    private val startProgress: Float?,
    private val endProgress: Float?,
    private val animationRes: Int,
    private val loopAnimation: Boolean,
    private val animationSpeed: Float,
    private val playTrigger: MutableState<Boolean>,
    private val onFinished: () -> Unit,
) {

    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope,
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = animationColor,
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,

        ) {
            Animations.FullSizeLottieAnimation(
                res = animationRes,
                color = animationColor,
                loopAnimation = loopAnimation,
                animationSpeedMultiplier = animationSpeed,
                // Clip the animation only when at least one bound is given
                progressRange = if (startProgress != null || endProgress != null) {
                    // For example, startProgress 0.3 with endProgress null clips to 0.3..1.0,
                    // while both null leaves progressRange null and the animation is not clipped.
                    LottieClipSpec.Progress(
                        startProgress ?: 0.0f,
                        endProgress ?: 1.0f,
                    )
                } else {
                    null
                },
                onClick =
                    remember(playTrigger, onFinished) {
                        {
                            // The trigger is cleared before onFinished runs, so the callback
                            // already sees it as false; remember keeps this lambda until the
                            // trigger or callback changes.
                            playTrigger.value = false
                            onFinished()
                        }
                    },
            )
        }
    }
}
