package theme;

import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * Composition locals for core UI colours, typography and input constraints: the ones
 * CoreUiTheme provides (CoreUiTheme.kt), so Java callers read what the theme provides.
 */
public abstract class CoreUiLocals {
    public static final ProvidableCompositionLocal coreUiColors = CoreUiThemeKt.getLocalCoreUiColors();
    public static final ProvidableCompositionLocal coreUiTypography = CoreUiThemeKt.getLocalCoreUiTypography();
    public static final ProvidableCompositionLocal coreUiInputConstraints = CoreUiThemeKt.getLocalCoreUiInputConstraints();

    /**
     * The getters return the same static instances every time.
     */
    public static final ProvidableCompositionLocal getLocalCoreUiColors() {
        return coreUiColors;
    }

    public static final ProvidableCompositionLocal getLocalCoreUiInputConstraints() {
        return coreUiInputConstraints;
    }

    public static final ProvidableCompositionLocal getLocalCoreUiTypography() {
        return coreUiTypography;
    }
}
