/*
 * Slides content down into place when shown and up out of view when hidden, driving one vertical
 * dp offset from an effect keyed on visibility. Showing marks the box as launched, waits, eases to
 * 20dp and springs back to 0. Hiding eases to 20dp, then to -1000dp. The box is composed only
 * after the first show and then stays composed.
 */
package com.norvezo.ui.containers

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

@Composable
fun DownwardExpandingContainer(
    isVisible: Boolean,
    delay: Long = 1_000,
    expandDuration: Int = 500,
    contractDuration: Int = 500,
    content: @Composable () -> Unit
) {
    // Starts 1000dp above its resting place, so the first show slides in from well above.
    val offsetY = remember { Animatable(-1_000f) }
    // Never reset to false, so after hiding the box stays composed at its final offset.
    val didLaunch = remember { mutableStateOf(false) }

    // Animate whenever visibility changes
    LaunchedEffect(isVisible) {
        // On first composition with isVisible false, the offset still runs to 20 and back to
        // -1000, but nothing is drawn because didLaunch is still false.
        if (!isVisible) {
            // This first step always takes 500ms, whatever contractDuration is.
            offsetY.animateTo(
                targetValue = 20f,
                animationSpec = tween(durationMillis = 500, easing = FastOutSlowInEasing)
            )
            offsetY.animateTo(
                targetValue = -1_000f,
                animationSpec = tween(durationMillis = contractDuration, easing = FastOutSlowInEasing)
            )
        } else {
            didLaunch.value = true
            // The Long parameter isn't callable, so this calls the coroutine delay with it.
            delay(delay)
            offsetY.animateTo(
                targetValue = 20f,
                animationSpec = tween(durationMillis = expandDuration, easing = FastOutSlowInEasing)
            )
            // A low-bouncy, low-stiffness spring settles from 20dp back to 0.
            offsetY.animateTo(
                targetValue = 0f,
                animationSpec = spring(
                    dampingRatio = Spring.DampingRatioLowBouncy,
                    stiffness = Spring.StiffnessLow
                )
            )
        }
    }

    if (didLaunch.value) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .offset(y = offsetY.value.dp),
            contentAlignment = Alignment.TopStart
        ) {
            content()
        }
    }
}
