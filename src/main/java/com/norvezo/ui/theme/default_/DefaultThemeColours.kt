/*
 * Holds fixed colour values for the dark Material scheme, one constant per colour role, plus one
 * light-shadow value. Theme.kt's DarkColors passes the dark entries to darkColorScheme under the
 * role of the same name, so editing a value here changes that role wherever the dark theme is
 * active.
 */
package com.norvezo.ui.theme.default_

import androidx.compose.ui.graphics.Color

/** Android Default Colour theme, aka XML Pseudo Reflection thereof */
object DefaultThemeColours {
	/**
	 * Each literal is ARGB packed in a Long; the leading FF makes every colour here fully opaque.
	 */
	val md_theme_dark_primary = Color(color = 0xFF2FD8FC)
	val md_theme_dark_onPrimary = Color(color = 0xFF003641)
	val md_theme_dark_primaryContainer = Color(color = 0xFF004E5D)
	val md_theme_dark_onPrimaryContainer = Color(color = 0xFFAFECFF)
	val md_theme_dark_secondary = Color(color = 0xFF00DCE1)
	val md_theme_dark_onSecondary = Color(color = 0xFF003738)

	val md_theme_dark_secondaryContainer = Color(color = 0xFF004F51)
	val md_theme_dark_onSecondaryContainer = Color(color = 0xFF3EF9FF)
	val md_theme_dark_tertiary = Color(color = 0xFF4FD8EB)
	val md_theme_dark_onTertiary = Color(color = 0xFF00363D)

	val md_theme_dark_tertiaryContainer = Color(color = 0xFF004F58)
	val md_theme_dark_onTertiaryContainer = Color(color = 0xFF97F0FF)
	val md_theme_dark_error = Color(color = 0xFFFFB4AB)
	val md_theme_dark_errorContainer = Color(color = 0xFF93000A)
	val md_theme_dark_onError = Color(color = 0xFF690005)
	val md_theme_dark_onErrorContainer = Color(color = 0xFFFFDAD6)
	/**
	 * Background and surface share one value, as do their on-colours below.
	 */
	val md_theme_dark_background = Color(color = 0xFF002022)
	val md_theme_dark_onBackground = Color(color = 0xFF70F5FF)
	val md_theme_dark_surface = Color(color = 0xFF002022)
	val md_theme_dark_onSurface = Color(color = 0xFF70F5FF)
	val md_theme_dark_surfaceVariant = Color(color = 0xFF40484B)
	val md_theme_dark_onSurfaceVariant = Color(color = 0xFFBFC8CB)
	val md_theme_dark_outline = Color(color = 0xFF899295)
	/**
	 * The inverse pair swaps the background and onBackground values.
	 */
	val md_theme_dark_inverseOnSurface = Color(color = 0xFF002022)
	val md_theme_dark_inverseSurface = Color(color = 0xFF70F5FF)
	val md_theme_dark_inversePrimary = Color(color = 0xFF00687B)
	val md_theme_dark_shadow = Color(color = 0xFF000000)
	/**
	 * surfaceTint repeats primary's value.
	 */
	val md_theme_dark_surfaceTint = Color(color = 0xFF2FD8FC)
	val md_theme_dark_outlineVariant = Color(color = 0xFF40484B)
	val md_theme_dark_scrim = Color(color = 0xFF000000)

	val md_theme_light_shadow = Color(color = 0xFF000000)
}
