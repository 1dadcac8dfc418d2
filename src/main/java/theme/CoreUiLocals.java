package theme;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.CompositionLocalKt;

import com.norvezo.ui.primitives.ValueSupplier;

/**
 * Composition locals for core UI colours, typography and input constraints. Each default comes
 * from a ValueSupplier.
 */
public abstract class CoreUiLocals {
    public static final ProvidableCompositionLocal coreUiColors = CompositionLocalKt.staticCompositionLocalOf(new ValueSupplier(11));
    public static final ProvidableCompositionLocal coreUiTypography = CompositionLocalKt.staticCompositionLocalOf(new ValueSupplier(12));
    public static final ProvidableCompositionLocal coreUiInputConstraints = CompositionLocalKt.staticCompositionLocalOf(new ValueSupplier(13));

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
