package app.ui.theme;

import androidx.compose.material3.o1_2;

// Exposes the app's core UI color scheme
public final class ThemeColorScheme {
    public static final ThemeColorScheme INSTANCE = new ThemeColorScheme();

    /**
     * Delegates on every call, and no scheme is cached here.
     */
    public final o1_2 getColorScheme() {
        return ThemeKt.getCoreUiColors();
    }
}
