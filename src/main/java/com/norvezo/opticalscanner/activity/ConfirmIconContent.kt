/*
 * Draws a confirm badge: a black check icon centered inside a circle filled with the theme's photo
 * confirm color, sized to fill its parent. It is called as ConfirmIconContent() from composable
 * code, and it reads LocalCoreUiColors, so that composition local must be provided above it.
 */
package com.norvezo.opticalscanner.activity

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import theme.LocalCoreUiColors

object ConfirmIconContent {

    @Composable
    operator fun invoke() {
        // Padding comes before background, so the circle is drawn 4dp inside the parent's bounds
        // on every side; swapping the two modifiers would paint the full area.
        Box(
            Modifier
                .fillMaxSize()
                .padding(4.dp)
                .background(LocalCoreUiColors.current.photoConfirmButtonColor, CircleShape),
            contentAlignment = Alignment.Center
        ) {
            // The tint is fixed black whatever the theme, and the 26dp icon is centered by the
            // Box's contentAlignment.
            Icon(
                Icons.Default.Check,
                contentDescription = "Confirm",
                modifier = Modifier.size(26.dp),
                tint = Color.Black
            )
        }
    }
}
