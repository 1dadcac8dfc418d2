/*
 * Fixed ARGB colors; the two theme blues feed the light palette.
 */
package com.norvezo.reader.rdc.activity.ui.theme

import androidx.compose.ui.graphics.Color

val appThemeBlue = Color(0xFF166A7F)
val appThemeDarkBlue = Color(0xFF0E5060)
val buttonBlue = Color(0xFF2988B2)

val colorControlActivated = Color(0xFF00D000)
