package app.ui.theme;

import androidx.compose.material3.ColorScheme;

// Exposes the app's core UI color scheme
public final class ThemeColorScheme {
    public static final ThemeColorScheme INSTANCE = new ThemeColorScheme();

    /**
     * Delegates on every call, and no scheme is cached here.
     */
    public final ColorScheme getColorScheme() {
        return ThemeKt.getCoreUiColors();
    }
}
