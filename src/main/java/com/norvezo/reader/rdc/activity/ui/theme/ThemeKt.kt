/*
 * Applies MaterialTheme with the shared colors, typography and shapes around the given composable
 * content.
 */
package com.norvezo.reader.rdc.activity.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable

/**
 * Primary and its variant share one blue.
 */
private val LightColorPalette = lightColors(
    primary = appThemeBlue,
    primaryVariant = appThemeBlue,
    secondary = appThemeDarkBlue
)

@Composable
fun RdcActivityTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    MaterialTheme(
        colors = when {
            // Both branches pick the light palette, so dark system mode gives the same colors.
            darkTheme -> LightColorPalette
            else -> LightColorPalette
        },
        typography = typography,
        shapes = shapes,
        content = content
    )
}
