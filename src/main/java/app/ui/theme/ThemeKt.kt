/*
 * Builds two Material 3 colour schemes once, when this file's class is initialised, and applies
 * one of them to composable content. The light scheme is assembled from literal colour values held
 * here, while the dark scheme takes every value from DefaultThemeColours. ReaderAppTheme picks
 * dark or light from its flag, which defaults to the system setting, and hands the chosen scheme
 * to MaterialTheme. getCoreUiColors returns the light scheme whatever the system mode, and needs
 * no composition to call.
 */
@file:JvmName("ThemeKt")

package app.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.norvezo.ui.theme.default_.DefaultThemeColours

/**
 * Built once inside run, so the long list of locals stays scoped to this initialiser and the run
 * block's last expression, the lightColorScheme call, becomes the value. Being private, it is
 * reached only through ReaderAppTheme and getCoreUiColors.
 */
private val LightColorScheme: ColorScheme = run {
    // These literals exceed Int range, so Kotlin types them as Long and the Color(Long) overload,
    // which reads a packed ARGB value, is the one called.
    val md_theme_light_primary = Color(4278216827)
    val md_theme_light_onPrimary = Color(4294967295)
    val md_theme_light_primaryContainer = Color(4294506230)
    val md_theme_light_onPrimaryContainer = Color(4278198055)
    val md_theme_light_secondary = Color(4278764014)
    val md_theme_light_onSecondary = Color(4294967295)
    val md_theme_light_secondaryContainer = Color(4294967295)
    val md_theme_light_onSecondaryContainer = Color(4278198305)
    val md_theme_light_tertiary = Color(4288365747)
    val md_theme_light_onTertiary = Color(4294967295)
    val md_theme_light_tertiaryContainer = Color(4294967295)
    val md_theme_light_onTertiaryContainer = Color(4278198052)
    val md_theme_light_error = Color(4290386458)
    val md_theme_light_errorContainer = Color(4294957782)
    val md_theme_light_onError = Color(4294967295)
    val md_theme_light_onErrorContainer = Color(4282449922)
    val md_theme_light_background = Color(4294967295)
    // onBackground and onSurface share one literal, so content drawn on the background and on
    // surfaces gets the same colour.
    val md_theme_light_onBackground = Color(4278198306)
    val md_theme_light_surface = Color(4294967295)
    val md_theme_light_onSurface = Color(4278198306)
    val md_theme_light_surfaceVariant = Color(4294967295)
    val md_theme_light_onSurfaceVariant = Color(4282402891)
    // outline, inverseOnSurface, inverseSurface, inversePrimary, surfaceTint and outlineVariant
    // all repeat the literal used for onPrimary and background, so these roles render identically,
    // and changing one of them means editing its own line.
    val md_theme_light_outline = Color(4294967295)
    val md_theme_light_inverseOnSurface = Color(4294967295)
    val md_theme_light_inverseSurface = Color(4294967295)
    val md_theme_light_inversePrimary = Color(4294967295)
    val md_theme_light_surfaceTint = Color(4294967295)
    val md_theme_light_outlineVariant = Color(4294967295)
    val md_theme_light_scrim = Color(4278190080)
    val md_theme_light_surfaceContainer = Color(4294967295)
    // The four surfaceContainer variants alias surfaceContainer, so every container tone level
    // resolves to one colour in the light scheme; giving them distinct values needs separate
    // literals here.
    val md_theme_light_surfaceContainerHigh = md_theme_light_surfaceContainer
    val md_theme_light_surfaceContainerHighest = md_theme_light_surfaceContainer
    val md_theme_light_surfaceContainerLow = md_theme_light_surfaceContainer
    val md_theme_light_surfaceContainerLowest = md_theme_light_surfaceContainer
    // Every role named here replaces the library default; any role that lightColorScheme accepts
    // but this call omits keeps its default.
    lightColorScheme(
        primary = md_theme_light_primary,
        onPrimary = md_theme_light_onPrimary,
        primaryContainer = md_theme_light_primaryContainer,
        onPrimaryContainer = md_theme_light_onPrimaryContainer,
        inversePrimary = md_theme_light_inversePrimary,
        secondary = md_theme_light_secondary,
        onSecondary = md_theme_light_onSecondary,
        secondaryContainer = md_theme_light_secondaryContainer,
        onSecondaryContainer = md_theme_light_onSecondaryContainer,
        tertiary = md_theme_light_tertiary,
        onTertiary = md_theme_light_onTertiary,
        tertiaryContainer = md_theme_light_tertiaryContainer,
        onTertiaryContainer = md_theme_light_onTertiaryContainer,
        background = md_theme_light_background,
        onBackground = md_theme_light_onBackground,
        surface = md_theme_light_surface,
        onSurface = md_theme_light_onSurface,
        surfaceVariant = md_theme_light_surfaceVariant,
        onSurfaceVariant = md_theme_light_onSurfaceVariant,
        surfaceTint = md_theme_light_surfaceTint,
        inverseSurface = md_theme_light_inverseSurface,
        inverseOnSurface = md_theme_light_inverseOnSurface,
        error = md_theme_light_error,
        onError = md_theme_light_onError,
        errorContainer = md_theme_light_errorContainer,
        onErrorContainer = md_theme_light_onErrorContainer,
        outline = md_theme_light_outline,
        outlineVariant = md_theme_light_outlineVariant,
        scrim = md_theme_light_scrim,
        surfaceContainer = md_theme_light_surfaceContainer,
        surfaceContainerHigh = md_theme_light_surfaceContainerHigh,
        surfaceContainerHighest = md_theme_light_surfaceContainerHighest,
        surfaceContainerLow = md_theme_light_surfaceContainerLow,
        surfaceContainerLowest = md_theme_light_surfaceContainerLowest
    )
}

/**
 * Every dark value comes from DefaultThemeColours (same values as ThemeColors). No surfaceContainer roles are passed, so
 * darkColorScheme's defaults apply to them, unlike the light scheme.
 */
private val DarkColorScheme: ColorScheme = run {
    // Each local takes the same-named field of DefaultThemeColours unchanged, so dark colours are
    // edited in that object rather than here.
    val md_theme_dark_primary = DefaultThemeColours.md_theme_dark_primary
    val md_theme_dark_onPrimary = DefaultThemeColours.md_theme_dark_onPrimary
    val md_theme_dark_primaryContainer = DefaultThemeColours.md_theme_dark_primaryContainer
    val md_theme_dark_onPrimaryContainer = DefaultThemeColours.md_theme_dark_onPrimaryContainer
    val md_theme_dark_inversePrimary = DefaultThemeColours.md_theme_dark_inversePrimary
    val md_theme_dark_secondary = DefaultThemeColours.md_theme_dark_secondary
    val md_theme_dark_onSecondary = DefaultThemeColours.md_theme_dark_onSecondary
    val md_theme_dark_secondaryContainer = DefaultThemeColours.md_theme_dark_secondaryContainer
    val md_theme_dark_onSecondaryContainer = DefaultThemeColours.md_theme_dark_onSecondaryContainer
    val md_theme_dark_tertiary = DefaultThemeColours.md_theme_dark_tertiary
    val md_theme_dark_onTertiary = DefaultThemeColours.md_theme_dark_onTertiary
    val md_theme_dark_tertiaryContainer = DefaultThemeColours.md_theme_dark_tertiaryContainer
    val md_theme_dark_onTertiaryContainer = DefaultThemeColours.md_theme_dark_onTertiaryContainer
    val md_theme_dark_background = DefaultThemeColours.md_theme_dark_background
    val md_theme_dark_onBackground = DefaultThemeColours.md_theme_dark_onBackground
    val md_theme_dark_surface = DefaultThemeColours.md_theme_dark_surface
    val md_theme_dark_onSurface = DefaultThemeColours.md_theme_dark_onSurface
    val md_theme_dark_surfaceVariant = DefaultThemeColours.md_theme_dark_surfaceVariant
    val md_theme_dark_onSurfaceVariant = DefaultThemeColours.md_theme_dark_onSurfaceVariant
    val md_theme_dark_surfaceTint = DefaultThemeColours.md_theme_dark_surfaceTint
    val md_theme_dark_inverseSurface = DefaultThemeColours.md_theme_dark_inverseSurface
    val md_theme_dark_inverseOnSurface = DefaultThemeColours.md_theme_dark_inverseOnSurface
    val md_theme_dark_error = DefaultThemeColours.md_theme_dark_error
    val md_theme_dark_onError = DefaultThemeColours.md_theme_dark_onError
    val md_theme_dark_errorContainer = DefaultThemeColours.md_theme_dark_errorContainer
    val md_theme_dark_onErrorContainer = DefaultThemeColours.md_theme_dark_onErrorContainer
    val md_theme_dark_outline = DefaultThemeColours.md_theme_dark_outline
    val md_theme_dark_outlineVariant = DefaultThemeColours.md_theme_dark_outlineVariant
    val md_theme_dark_scrim = DefaultThemeColours.md_theme_dark_scrim
    darkColorScheme(
        primary = md_theme_dark_primary,
        onPrimary = md_theme_dark_onPrimary,
        primaryContainer = md_theme_dark_primaryContainer,
        onPrimaryContainer = md_theme_dark_onPrimaryContainer,
        inversePrimary = md_theme_dark_inversePrimary,
        secondary = md_theme_dark_secondary,
        onSecondary = md_theme_dark_onSecondary,
        secondaryContainer = md_theme_dark_secondaryContainer,
        onSecondaryContainer = md_theme_dark_onSecondaryContainer,
        tertiary = md_theme_dark_tertiary,
        onTertiary = md_theme_dark_onTertiary,
        tertiaryContainer = md_theme_dark_tertiaryContainer,
        onTertiaryContainer = md_theme_dark_onTertiaryContainer,
        background = md_theme_dark_background,
        onBackground = md_theme_dark_onBackground,
        surface = md_theme_dark_surface,
        onSurface = md_theme_dark_onSurface,
        surfaceVariant = md_theme_dark_surfaceVariant,
        onSurfaceVariant = md_theme_dark_onSurfaceVariant,
        surfaceTint = md_theme_dark_surfaceTint,
        inverseSurface = md_theme_dark_inverseSurface,
        inverseOnSurface = md_theme_dark_inverseOnSurface,
        error = md_theme_dark_error,
        onError = md_theme_dark_onError,
        errorContainer = md_theme_dark_errorContainer,
        onErrorContainer = md_theme_dark_onErrorContainer,
        outline = md_theme_dark_outline,
        outlineVariant = md_theme_dark_outlineVariant,
        scrim = md_theme_dark_scrim
    )
}

/**
 * darkTheme defaults to isSystemInDarkTheme(), evaluated during composition, so callers that omit
 * it follow the device's current setting; passing a value fixes the mode regardless of the system.
 */
@Composable
fun ReaderAppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // Only chooses between the two prebuilt schemes, so switching modes builds no new ColorScheme;
    // MaterialTheme then exposes the choice to the content as MaterialTheme.colorScheme.
    val colorScheme = if(darkTheme) DarkColorScheme else LightColorScheme
    MaterialTheme(
        colorScheme = colorScheme,
        content = content
    )
}

/**
 * Not composable and ignores any dark setting: it always yields the light scheme, so callers
 * outside composition or in dark mode still get light colours.
 */
fun getCoreUiColors(): ColorScheme = LightColorScheme
