package theme;

import androidx.compose.runtime.A1_2;
import androidx.compose.runtime.B_2;

import com.norvezo.ui.primitives.ValueSupplier;

/**
 * Composition locals for core UI colours, typography and input constraints. Each default comes
 * from a ValueSupplier.
 */
public abstract class CoreUiLocals {
    public static final A1_2 coreUiColors = B_2.staticCompositionLocalOf(new ValueSupplier(11));
    public static final A1_2 coreUiTypography = B_2.staticCompositionLocalOf(new ValueSupplier(12));
    public static final A1_2 coreUiInputConstraints = B_2.staticCompositionLocalOf(new ValueSupplier(13));

    /**
     * The getters return the same static instances every time.
     */
    public static final A1_2 getLocalCoreUiColors() {
        return coreUiColors;
    }

    public static final A1_2 getLocalCoreUiInputConstraints() {
        return coreUiInputConstraints;
    }

    public static final A1_2 getLocalCoreUiTypography() {
        return coreUiTypography;
    }
}
