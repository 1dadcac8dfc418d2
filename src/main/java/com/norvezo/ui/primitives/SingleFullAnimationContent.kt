/*
 * Fills all available space with the background colour and centres a Lottie animation in a column.
 * The composable is an extension on AnimatedVisibilityScope, so it is called from inside an
 * animated-visibility block. Optional start and end progress values are turned into a clip range.
 * When the animation completes, progressState may first be set to false, and onFinished is called
 * in every case.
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

class SingleFullAnimationContent(
    private val backgroundColor: Color,
    private val startProgress: Float?,
    private val endProgress: Float?,
    private val lottieRawRes: Int,
    private val playing: Boolean,
    private val speed: Float,
    private val restartOnChange: Boolean,
    private val progressState: MutableState<Boolean>,
    private val onFinished: () -> Unit
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        Column(
            Modifier.fillMaxSize().background(backgroundColor),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A range is built if either bound is given, and the missing end falls back to 0 or 1.
            // For example, start 0.25 with no end gives Progress(0.25, 1). With neither bound, the
            // clip is null.
            val clipSpec = if (startProgress != null || endProgress != null) {
                LottieClipSpec.Progress(
                    min = startProgress ?: 0f,
                    max = endProgress ?: 1f,
                )
            } else {
                null
            }

            Animations.FullSizeLottieAnimation(
                rawId = lottieRawRes,
                background = backgroundColor,
                playing = playing,
                speed = speed,
                clip = clipSpec,
                onComplete = remember(restartOnChange, progressState, onFinished) {
                    {
                        // Hides the overlay first when asked to stop on finish.
                        if (restartOnChange) progressState.value = false
                        // Runs whether or not restartOnChange is set. When it is set, the state
                        // has already been cleared before this call.
                        onFinished()
                    }
                },
            )
        }
    }
}
