/*
 * Holds four fixed theme colors as packed Compose color values, each kept in a static field and
 * returned unchanged by its matching getter.
 */
package app.theme;

import androidx.compose.ui.graphics.ColorKt;

public abstract class AppColors {

    /**
     * Each literal is written as ARGB with a leading 0xFF byte, so every color here is fully
     * opaque.
     */
    public static final long appThemeBlue = ColorKt.Color(0xFF166A7FL);

    public static final long appThemeDarkBlue = ColorKt.Color(0xFF0E5060L);

    public static final long buttonBlue = ColorKt.Color(0xFF2988B2L);

    public static final long colorControlActivated = ColorKt.Color(0xFF00D000L);

    public static final long getAppThemeBlue() {
        return appThemeBlue;
    }

    public static final long getAppThemeDarkBlue() {
        return appThemeDarkBlue;
    }

    public static final long getButtonBlue() {
        return buttonBlue;
    }

    public static final long getColorControlActivated() {
        return colorControlActivated;
    }
}
