/*
 * Draws a circle in the theme's whiteText color that fills its parent. Padding comes before
 * background, so the circle sits 4 dp inside each edge; invoke lets callers write
 * PhotoCaptureControlsSingleton() like a composable call.
 */
package com.norvezo.opticalscanner.activity

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.LocalCoreUiColors

object PhotoCaptureControlsSingleton {

    @Composable
    operator fun invoke() {
        val whiteText = LocalCoreUiColors.current.whiteText

        Box(
            modifier = Modifier.fillMaxSize()
                .padding(4.dp)
                .background(color = whiteText, shape = CircleShape)
        )
    }
}
