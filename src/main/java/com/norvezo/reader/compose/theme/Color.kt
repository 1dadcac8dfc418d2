/*
 * Opaque ARGB color constants; the two theme blues feed the app's light palette.
 */
package com.norvezo.reader.compose.theme

import androidx.compose.ui.graphics.Color

val colorControlActivated = Color(0xFF00D000)

val ButtonBlue = Color(0xFF2988B2)
val AppThemeBlue = Color(0xFF166A7F)
val AppThemeDarkBlue = Color(0xFF0E5060)
