/*
 * Wraps Compose content in a MaterialTheme built from the app's palette, typography and shapes.
 */
package com.norvezo.reader.compose.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable

/**
 * Colors not set here keep the lightColors defaults.
 */
private val LightColorPalette = lightColors(
    primary = AppThemeBlue,
    primaryVariant = AppThemeBlue,
    secondary = AppThemeDarkBlue
)

/**
 * Place at the root of a screen so that nested Material components read these colors, text styles
 * and shapes.
 */
@Composable
fun NorvezoReaderTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    // Typography and Shapes are the top-level values declared in this package.
    MaterialTheme(
        colors = if (darkTheme) LightColorPalette else LightColorPalette,
        typography = Typography,
        shapes = Shapes,
        content = content
    )
}
