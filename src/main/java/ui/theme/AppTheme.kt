/*
 * Defines the app's two Material 3 color schemes and the composable theme that applies one of
 * them. The light scheme is built from literal colors and also sets the surface-container roles.
 * The dark scheme takes its values from DarkThemeColors and leaves every role it doesn't pass,
 * such as the surface containers, at darkColorScheme's defaults. Both are top-level values built
 * once and shared by ReaderAppTheme and getCoreUiColors.
 */
package ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * 浅色主题颜色配置
 */
private val lightColors = lightColorScheme(
    primary = Color(0xFF00687B),
    onPrimary = Color(0xFFFFFFFF),
    primaryContainer = Color(0xFFF8F6F6),
    onPrimaryContainer = Color(0xFF001F27),
    secondary = Color(0xFF08C1EE),
    onSecondary = Color(0xFFFFFFFF),
    secondaryContainer = Color(0xFFFFFFFF),
    onSecondaryContainer = Color(0xFF002021),
    tertiary = Color(0xFF9B44B3),
    onTertiary = Color(0xFFFFFFFF),
    tertiaryContainer = Color(0xFFFFFFFF),
    onTertiaryContainer = Color(0xFF001F24),
    error = Color(0xFFBA1A1A),
    errorContainer = Color(0xFFFFDAD6),
    onError = Color(0xFFFFFFFF),
    onErrorContainer = Color(0xFF410002),
    background = Color(0xFFFFFFFF),
    onBackground = Color(0xFF002022),
    surface = Color(0xFFFFFFFF),
    onSurface = Color(0xFF002022),
    surfaceVariant = Color(0xFFFFFFFF),
    onSurfaceVariant = Color(0xFF40484B),
    outline = Color(0xFFFFFFFF),
    inverseOnSurface = Color(0xFFFFFFFF),
    inverseSurface = Color(0xFFFFFFFF),
    inversePrimary = Color(0xFFFFFFFF),
    surfaceTint = Color(0xFFFFFFFF),
    outlineVariant = Color(0xFFFFFFFF),
    scrim = Color(0xFF000000),
    surfaceContainer = Color(0xFFFFFFFF),
    surfaceContainerHigh = Color(0xFFFFFFFF),
    surfaceContainerHighest = Color(0xFFFFFFFF),
    surfaceContainerLow = Color(0xFFFFFFFF),
    surfaceContainerLowest = Color(0xFFFFFFFF)
)

/**
 * 深色主题颜色配置
 */
private val darkColors = darkColorScheme(
    primary = DarkThemeColors.md_theme_dark_primary,
    onPrimary = DarkThemeColors.md_theme_dark_onPrimary,
    primaryContainer = DarkThemeColors.md_theme_dark_primaryContainer,
    onPrimaryContainer = DarkThemeColors.md_theme_dark_onPrimaryContainer,
    inversePrimary = DarkThemeColors.md_theme_dark_inversePrimary,
    secondary = DarkThemeColors.md_theme_dark_secondary,
    onSecondary = DarkThemeColors.md_theme_dark_onSecondary,
    secondaryContainer = DarkThemeColors.md_theme_dark_secondaryContainer,
    onSecondaryContainer = DarkThemeColors.md_theme_dark_onSecondaryContainer,
    tertiary = DarkThemeColors.md_theme_dark_tertiary,
    onTertiary = DarkThemeColors.md_theme_dark_onTertiary,
    tertiaryContainer = DarkThemeColors.md_theme_dark_tertiaryContainer,
    onTertiaryContainer = DarkThemeColors.md_theme_dark_onTertiaryContainer,
    background = DarkThemeColors.md_theme_dark_background,
    onBackground = DarkThemeColors.md_theme_dark_onBackground,
    surface = DarkThemeColors.md_theme_dark_surface,
    onSurface = DarkThemeColors.md_theme_dark_onSurface,
    surfaceVariant = DarkThemeColors.md_theme_dark_surfaceVariant,
    onSurfaceVariant = DarkThemeColors.md_theme_dark_onSurfaceVariant,
    surfaceTint = DarkThemeColors.md_theme_dark_surfaceTint,
    inverseSurface = DarkThemeColors.md_theme_dark_inverseSurface,
    inverseOnSurface = DarkThemeColors.md_theme_dark_inverseOnSurface,
    error = DarkThemeColors.md_theme_dark_error,
    onError = DarkThemeColors.md_theme_dark_onError,
    errorContainer = DarkThemeColors.md_theme_dark_errorContainer,
    onErrorContainer = DarkThemeColors.md_theme_dark_onErrorContainer,
    outline = DarkThemeColors.md_theme_dark_outline,
    outlineVariant = DarkThemeColors.md_theme_dark_outlineVariant,
    scrim = DarkThemeColors.md_theme_dark_scrim
)

/**
 * 获取当前应用的核心UI颜色方案
 * @return 浅色颜色配置
 */
fun getCoreUiColors(): ColorScheme {
    // Returns the light scheme regardless of the system setting or any darkTheme argument, so
    // callers get light colors even while ReaderAppTheme is showing the dark ones.
    return lightColors
}

/**
 * 应用主题包装器，为整个应用提供一致的视觉风格
 * @param darkTheme 是否使用深色主题，默认自动匹配系统主题
 * @param content 应用内容，通过Composable函数提供
 */
@Composable
fun ReaderAppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    // 根据系统主题自动选择颜色方案
    content: @Composable () -> Unit
) {
    // Composables inside content read the chosen scheme through MaterialTheme.colorScheme, while
    // typography and shapes stay at MaterialTheme's defaults because none are passed. Passing
    // darkTheme explicitly overrides the system check: ReaderAppTheme(darkTheme = true) uses
    // darkColors even on a light system.
    MaterialTheme(
        colorScheme = if (!darkTheme) {
            // Taken when darkTheme is false, which with the default argument means the system
            // reported a light theme when this composition ran.
            lightColors
        } else {
            // Taken when darkTheme is true, whether a caller forces it or the default finds the
            // system in dark mode.
            darkColors
        },
        content = content
    )
}
