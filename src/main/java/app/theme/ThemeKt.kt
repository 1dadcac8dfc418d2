/*
 * Defines one light palette for Material and one for Material3, plus a wrapper composable for each
 * library that applies it.
 */
package app.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.material3.MaterialTheme as Material3Theme

val materialColors = lightColors(primary = appThemeBlue, primaryVariant = appThemeBlue, secondary = appThemeDarkBlue)

/**
 * Surface takes the same blue as primary, so Material3 surfaces show the brand colour.
 */
val materialColorScheme = lightColorScheme(primary = appThemeBlue, secondary = appThemeDarkBlue, surface = appThemeBlue)

// darkTheme is accepted but the light palette is always applied.
@Composable
fun NorvezoReaderTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    MaterialTheme(
        colors = materialColors,
        typography = Typography,
        shapes = Shapes,
        content = content
    )
}

@Composable
fun NorvezoReaderTheme3(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // Only the colour scheme is set here, so typography and shapes come from any enclosing
    // Material3 theme or its defaults, not from Typography and Shapes.
    Material3Theme(
        colorScheme = materialColorScheme,
        content = content
    )
}
