package com.norvezo.ui.primitives

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.c1_2
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.airbnb.lottie.compose.LottieClipSpec
import com.norvezo.reader.ui.compose.meterlist.MeterListAction

class SingleFullAnimationContent(
    private val backgroundColor: Color,
    private val startProgress: Float?,
    private val endProgress: Float?,
    private val lottieRawRes: Int,
    private val playing: Boolean,
    private val speed: Float,
    private val restartOnChange: Boolean,
    private val progressState: c1_2<Any?>,
    private val onFinished: () -> Unit
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        Column(
            Modifier.fillMaxSize().background(backgroundColor),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A clip is built if either bound is set, and a missing bound falls back to the full
            // range. For example, only endProgress = 0.5 plays from 0 to 0.5. With both null, no
            // clip is passed and the whole animation runs.
            val clipSpec = if (startProgress != null || endProgress != null) {
                LottieClipSpec.Progress(
                    min = startProgress ?: 0f,
                    max = endProgress ?: 1f,
                )
            } else {
                null
            }

            // The finish handler is remembered on restartOnChange, progressState and onFinished,
            // so a new one is created only when one of those three changes.
            Animations.FullSizeLottieAnimation(
                rawRes = lottieRawRes,
                backgroundColor = backgroundColor,
                playing = playing,
                speed = speed,
                clipSpec = clipSpec,
                onFinished = remember(restartOnChange, progressState, onFinished) { MeterListAction(restartOnChange, progressState, onFinished) },
            )
        }
    }
}
