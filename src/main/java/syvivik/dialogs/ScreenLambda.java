/*
 * Wraps a single click callback and a change-flag value so Compose can re-run one of several
 * button or dialog composables. Each invoke casts its first argument to Composer, ignores the
 * second and returns Unit.
 */
package syvivik.dialogs;

import androidx.compose.material.C1_2;
import androidx.compose.material3.N5_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.norvezo.reader.bravarix.ui.BravaRixScreensKt;
import com.norvezo.syvivik.activity.hardware.MiuOperationFormKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
/**
 * One callback feeds five composables. Variant 0 is ShowExpiredScheduleDialog, 1 and 2 are
 * OnPlatformWindowBoundsChange of two classes, 3 is BravaRixActionButton, and any other value is
 * ScanButton.
 */
public final class ScreenLambda implements Function2 {
    // Selects which composable this lambda invokes
    public final int variant;
    public final Function0 $onClick;
    public final int $$dirty;

    /**
     * Argument order is flags, variant, click callback; both ints share a type, so mixing them up
     * compiles but selects the wrong branch and passes wrong flags.
     */
    public ScreenLambda(int i, int i2, Function0 onClick) {
        this.variant = i2;
        this.$onClick = onClick;
        this.$$dirty = i;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        switch (this.variant) {
            case 0:
                // Every branch ORs 1 into the stored dirty flags, setting the lowest bit that
                // Compose uses to force the restarted call.
                ShowExpiredScheduleDialogKt.ShowExpiredScheduleDialog(this.$onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$dirty | 1));
                return Unit.INSTANCE;
            case 1:
                C1_2.OnPlatformWindowBoundsChange(this.$onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$dirty | 1));
                return Unit.INSTANCE;
            case 2:
                N5_2.OnPlatformWindowBoundsChange(this.$onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$dirty | 1));
                return Unit.INSTANCE;
            case 3:
                BravaRixScreensKt.BravaRixActionButton(this.$onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$dirty | 1));
                return Unit.INSTANCE;
            default:
                // Reached for 4 and for any negative or larger variant value.
                MiuOperationFormKt.ScanButton(this.$onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$dirty | 1));
                return Unit.INSTANCE;
        }
    }
}
