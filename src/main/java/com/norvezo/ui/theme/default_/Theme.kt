package com.norvezo.ui.theme.default_

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** Light scheme; surfaceBright and surfaceDim keep the Material defaults */
val CoreUiColors: ColorScheme = lightColorScheme(
	primary = Color(0xFF00687B),
	onPrimary = Color(0xFFFFFFFF),
	primaryContainer = Color(0xFFF8F6F6),
	onPrimaryContainer = Color(0xFF001F27),
	inversePrimary = Color(0xFFFFFFFF),
	secondary = Color(0xFF08C1EE),
	onSecondary = Color(0xFFFFFFFF),
	secondaryContainer = Color(0xFFFFFFFF),
	onSecondaryContainer = Color(0xFF002021),
	tertiary = Color(0xFF9B44B3),
	onTertiary = Color(0xFFFFFFFF),
	tertiaryContainer = Color(0xFFFFFFFF),
	onTertiaryContainer = Color(0xFF001F24),
	background = Color(0xFFFFFFFF),
	onBackground = Color(0xFF002022),
	surface = Color(0xFFFFFFFF),
	onSurface = Color(0xFF002022),
	surfaceVariant = Color(0xFFFFFFFF),
	onSurfaceVariant = Color(0xFF40484B),
	surfaceTint = Color(0xFFFFFFFF),
	inverseSurface = Color(0xFFFFFFFF),
	inverseOnSurface = Color(0xFFFFFFFF),
	error = Color(0xFFBA1A1A),
	onError = Color(0xFFFFFFFF),
	errorContainer = Color(0xFFFFDAD6),
	onErrorContainer = Color(0xFF410002),
	outline = Color(0xFFFFFFFF),
	outlineVariant = Color(0xFFFFFFFF),
	scrim = Color(0xFF000000),
	surfaceContainer = Color(0xFFFFFFFF),
	surfaceContainerHigh = Color(0xFFFFFFFF),
	surfaceContainerHighest = Color(0xFFFFFFFF),
	surfaceContainerLow = Color(0xFFFFFFFF),
	surfaceContainerLowest = Color(0xFFFFFFFF),
)

//region 1
/** @see darkColorScheme() */
private val DarkColors: ColorScheme = darkColorScheme(
	primary = DefaultThemeColours.md_theme_dark_primary,
	onPrimary = DefaultThemeColours.md_theme_dark_onPrimary,
	primaryContainer = DefaultThemeColours.md_theme_dark_primaryContainer,
	onPrimaryContainer = DefaultThemeColours.md_theme_dark_onPrimaryContainer,
	inversePrimary = DefaultThemeColours.md_theme_dark_inversePrimary,
	secondary = DefaultThemeColours.md_theme_dark_secondary,
	onSecondary = DefaultThemeColours.md_theme_dark_onSecondary,
	secondaryContainer = DefaultThemeColours.md_theme_dark_secondaryContainer,
	onSecondaryContainer = DefaultThemeColours.md_theme_dark_onSecondaryContainer,
	tertiary = DefaultThemeColours.md_theme_dark_tertiary,
	onTertiary = DefaultThemeColours.md_theme_dark_onTertiary,
	tertiaryContainer = DefaultThemeColours.md_theme_dark_tertiaryContainer,
	onTertiaryContainer = DefaultThemeColours.md_theme_dark_onTertiaryContainer,
	background = DefaultThemeColours.md_theme_dark_background,
	onBackground = DefaultThemeColours.md_theme_dark_onBackground,
	surface = DefaultThemeColours.md_theme_dark_surface,
	onSurface = DefaultThemeColours.md_theme_dark_onSurface,
	surfaceVariant = DefaultThemeColours.md_theme_dark_surfaceVariant,
	onSurfaceVariant = DefaultThemeColours.md_theme_dark_onSurfaceVariant,
	surfaceTint = DefaultThemeColours.md_theme_dark_surfaceTint,
	inverseSurface = DefaultThemeColours.md_theme_dark_inverseSurface,
	inverseOnSurface = DefaultThemeColours.md_theme_dark_inverseOnSurface,
	error = DefaultThemeColours.md_theme_dark_error,
	onError = DefaultThemeColours.md_theme_dark_onError,
	errorContainer = DefaultThemeColours.md_theme_dark_errorContainer,
	onErrorContainer = DefaultThemeColours.md_theme_dark_onErrorContainer,
	outline = DefaultThemeColours.md_theme_dark_outline,
	outlineVariant = DefaultThemeColours.md_theme_dark_outlineVariant,
	scrim = DefaultThemeColours.md_theme_dark_scrim,
)
//endregion

/** Colours provider, might be a different term but it kinda is like a theme too */
@Composable
fun ReaderAppTheme(
	darkTheme: Boolean = isSystemInDarkTheme(),
	content: @Composable () -> Unit
) =
	MaterialTheme(
		colorScheme = if (!darkTheme) CoreUiColors else DarkColors,
		content = content
	)
