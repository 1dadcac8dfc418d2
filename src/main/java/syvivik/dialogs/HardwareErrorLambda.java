/*
 * Holds a title, message and dismiss callback and replays them into one of two composables each
 * time Compose invokes it with a Composer; the second invoke argument is ignored.
 */
package syvivik.dialogs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.norvezo.reader.rdc.activity.composable.fields.PhotoFields;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
/**
 * Variant 0 shows GarraLinErrorDialog. Any other value shows PhotoButton with the same
 * title, message and onDismiss arguments.
 */
public final class HardwareErrorLambda implements Function2 {
    // Selects which composable this lambda invokes
    public final int variant;
    public final String $title;
    public final String $message;
    public final Function0 $onDismiss;
    public final int $changed;

    /**
     * The change flags come fourth and the variant last; both are ints, so swapping them still
     * compiles but picks the wrong composable.
     */
    public HardwareErrorLambda(String str, String str2, Function0 onDismiss, int i, int i2) {
        this.variant = i2;
        this.$title = str;
        this.$message = str2;
        this.$onDismiss = onDismiss;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        switch (this.variant) {
            case 0:
                // The stored flags get their lowest bit set, which Compose treats as a
                // forced-recomposition marker, before updateChangedFlags adjusts them.
                GarraLinErrorDialogKt.GarraLinErrorDialog(this.$title, this.$message, this.$onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            default:
                PhotoFields.PhotoButton(this.$title, this.$message, this.$onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
