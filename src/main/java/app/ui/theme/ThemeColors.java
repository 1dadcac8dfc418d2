/*
 * Holds one Material 3 color table as constants: a single light-theme entry, the shadow, then a
 * full dark-theme role set from primary through scrim. Each value is built once at class load by
 * ColorKt.Color from an ARGB literal; every literal starts with 0xFF in the alpha byte, so all
 * colors are fully opaque. Each constant has an instance getter that returns it unchanged, so
 * callers read colors statically or through INSTANCE.
 */
package app.ui.theme;

import androidx.compose.ui.graphics.ColorKt;

// Material 3 theme colors
public final class ThemeColors {
    /**
     * The getters are instance methods, so Java callers reach them through this shared instance;
     * no constructor is declared, so the default public one still allows other instances.
     */
    public static final ThemeColors INSTANCE = new ThemeColors();

    /**
     * The only light-theme color here; it holds the same value as the dark shadow and the dark
     * scrim.
     */
    public static final long Md_theme_light_shadow = ColorKt.Color(0xFF000000L);
    /**
     * Primary and surfaceTint share this value, so changing the primary alone leaves the tint on
     * the old color.
     */
    public static final long Md_theme_dark_primary = ColorKt.Color(0xFF2FD8FCL);
    public static final long Md_theme_dark_onPrimary = ColorKt.Color(0xFF003641L);
    public static final long Md_theme_dark_primaryContainer = ColorKt.Color(0xFF004E5DL);
    public static final long Md_theme_dark_onPrimaryContainer = ColorKt.Color(0xFFAFECFFL);
    public static final long Md_theme_dark_secondary = ColorKt.Color(0xFF00DCE1L);
    public static final long Md_theme_dark_onSecondary = ColorKt.Color(0xFF003738L);
    public static final long Md_theme_dark_secondaryContainer = ColorKt.Color(0xFF004F51L);
    public static final long Md_theme_dark_onSecondaryContainer = ColorKt.Color(0xFF3EF9FFL);
    public static final long Md_theme_dark_tertiary = ColorKt.Color(0xFF4FD8EBL);
    public static final long Md_theme_dark_onTertiary = ColorKt.Color(0xFF00363DL);
    public static final long Md_theme_dark_tertiaryContainer = ColorKt.Color(0xFF004F58L);
    public static final long Md_theme_dark_onTertiaryContainer = ColorKt.Color(0xFF97F0FFL);
    public static final long Md_theme_dark_error = ColorKt.Color(0xFFFFB4ABL);
    /**
     * Error roles pair as error with onError and errorContainer with onErrorContainer, but here
     * the container is declared before onError, unlike the other role groups.
     */
    public static final long Md_theme_dark_errorContainer = ColorKt.Color(0xFF93000AL);
    public static final long Md_theme_dark_onError = ColorKt.Color(0xFF690005L);
    public static final long Md_theme_dark_onErrorContainer = ColorKt.Color(0xFFFFDAD6L);
    /**
     * Background and surface share one value, as do onBackground and onSurface below.
     */
    public static final long Md_theme_dark_background = ColorKt.Color(0xFF002022L);
    public static final long Md_theme_dark_onBackground = ColorKt.Color(0xFF70F5FFL);
    public static final long Md_theme_dark_surface = ColorKt.Color(0xFF002022L);
    public static final long Md_theme_dark_onSurface = ColorKt.Color(0xFF70F5FFL);
    /**
     * surfaceVariant and outlineVariant share this value.
     */
    public static final long Md_theme_dark_surfaceVariant = ColorKt.Color(0xFF40484BL);
    public static final long Md_theme_dark_onSurfaceVariant = ColorKt.Color(0xFFBFC8CBL);
    public static final long Md_theme_dark_outline = ColorKt.Color(0xFF899295L);
    /**
     * The inverse pair swaps the dark surface colors: inverseOnSurface equals surface and
     * inverseSurface equals onSurface, so changing either surface color means changing the
     * matching inverse too.
     */
    public static final long Md_theme_dark_inverseOnSurface = ColorKt.Color(0xFF002022L);
    public static final long Md_theme_dark_inverseSurface = ColorKt.Color(0xFF70F5FFL);
    /**
     * inversePrimary is a separate literal, not derived from primary.
     */
    public static final long Md_theme_dark_inversePrimary = ColorKt.Color(0xFF00687BL);
    public static final long Md_theme_dark_shadow = ColorKt.Color(0xFF000000L);
    public static final long Md_theme_dark_surfaceTint = ColorKt.Color(0xFF2FD8FCL);
    public static final long Md_theme_dark_outlineVariant = ColorKt.Color(0xFF40484BL);
    /**
     * Scrim shares its value with both shadow constants.
     */
    public static final long Md_theme_dark_scrim = ColorKt.Color(0xFF000000L);

    /**
     * Getters follow, one per constant in declaration order, each returning the static field
     * unchanged; a new color needs both a field and a getter to be reachable through INSTANCE.
     */
    public final long getMd_theme_light_shadow_0d7_KjU() {
        return Md_theme_light_shadow;
    }

    public final long getMd_theme_dark_primary_0d7_KjU() {
        return Md_theme_dark_primary;
    }

    public final long getMd_theme_dark_onPrimary_0d7_KjU() {
        return Md_theme_dark_onPrimary;
    }

    public final long getMd_theme_dark_primaryContainer_0d7_KjU() {
        return Md_theme_dark_primaryContainer;
    }

    public final long getMd_theme_dark_onPrimaryContainer_0d7_KjU() {
        return Md_theme_dark_onPrimaryContainer;
    }

    public final long getMd_theme_dark_secondary_0d7_KjU() {
        return Md_theme_dark_secondary;
    }

    public final long getMd_theme_dark_onSecondary_0d7_KjU() {
        return Md_theme_dark_onSecondary;
    }

    public final long getMd_theme_dark_secondaryContainer_0d7_KjU() {
        return Md_theme_dark_secondaryContainer;
    }

    public final long getMd_theme_dark_onSecondaryContainer_0d7_KjU() {
        return Md_theme_dark_onSecondaryContainer;
    }

    public final long getMd_theme_dark_tertiary_0d7_KjU() {
        return Md_theme_dark_tertiary;
    }

    public final long getMd_theme_dark_onTertiary_0d7_KjU() {
        return Md_theme_dark_onTertiary;
    }

    public final long getMd_theme_dark_tertiaryContainer_0d7_KjU() {
        return Md_theme_dark_tertiaryContainer;
    }

    public final long getMd_theme_dark_onTertiaryContainer_0d7_KjU() {
        return Md_theme_dark_onTertiaryContainer;
    }

    public final long getMd_theme_dark_error_0d7_KjU() {
        return Md_theme_dark_error;
    }

    public final long getMd_theme_dark_errorContainer_0d7_KjU() {
        return Md_theme_dark_errorContainer;
    }

    public final long getMd_theme_dark_onError_0d7_KjU() {
        return Md_theme_dark_onError;
    }

    public final long getMd_theme_dark_onErrorContainer_0d7_KjU() {
        return Md_theme_dark_onErrorContainer;
    }

    /**
     * Returns the same value as the surface getter below.
     */
    public final long getMd_theme_dark_background_0d7_KjU() {
        return Md_theme_dark_background;
    }

    public final long getMd_theme_dark_onBackground_0d7_KjU() {
        return Md_theme_dark_onBackground;
    }

    public final long getMd_theme_dark_surface_0d7_KjU() {
        return Md_theme_dark_surface;
    }

    public final long getMd_theme_dark_onSurface_0d7_KjU() {
        return Md_theme_dark_onSurface;
    }

    public final long getMd_theme_dark_surfaceVariant_0d7_KjU() {
        return Md_theme_dark_surfaceVariant;
    }

    public final long getMd_theme_dark_onSurfaceVariant_0d7_KjU() {
        return Md_theme_dark_onSurfaceVariant;
    }

    public final long getMd_theme_dark_outline_0d7_KjU() {
        return Md_theme_dark_outline;
    }

    public final long getMd_theme_dark_inverseOnSurface_0d7_KjU() {
        return Md_theme_dark_inverseOnSurface;
    }

    public final long getMd_theme_dark_inverseSurface_0d7_KjU() {
        return Md_theme_dark_inverseSurface;
    }

    public final long getMd_theme_dark_inversePrimary_0d7_KjU() {
        return Md_theme_dark_inversePrimary;
    }

    public final long getMd_theme_dark_shadow_0d7_KjU() {
        return Md_theme_dark_shadow;
    }

    public final long getMd_theme_dark_surfaceTint_0d7_KjU() {
        return Md_theme_dark_surfaceTint;
    }

    public final long getMd_theme_dark_outlineVariant_0d7_KjU() {
        return Md_theme_dark_outlineVariant;
    }

    /**
     * Last getter; its value matches the dark shadow and light shadow getters.
     */
    public final long getMd_theme_dark_scrim_0d7_KjU() {
        return Md_theme_dark_scrim;
    }
}
