/*
 * Shows the partial-read timeout splash with a fade in and a fade out. It passes the current
 * screen height down so the content can choose its spacing.
 */
package com.norvezo.syvivik.composable

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

@Composable
fun PartialReadTimeoutSplash(
    visible: Boolean,
    title: String,
    message: String,
    onDismissRequest: () -> Unit
) {
    val screenHeightDp = with(LocalConfiguration.current) { screenHeightDp }
    // The content stays composed while the fade-out runs, so the splash vanishes gradually after
    // visible turns false rather than at once.
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(),
        exit = fadeOut(),
        content = {
            PartialReadTimeoutSplashContent(
                title = title,
                message = message,
                onDismissRequest = onDismissRequest,
                screenHeightDp = screenHeightDp
            )
        }
    )
}
