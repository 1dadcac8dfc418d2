/*
 * Packs the arguments for one of three dialog composables into a Compose restart callback. The
 * value and callbacks are captured at construction, and each invoke call re-runs the chosen dialog
 * with the Composer passed as the first argument. The second argument is not read, and every
 * branch returns Unit.
 */
package syvivik.dialogs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.norvezo.syvivik.activity.SelectReaderCodeComposablesKt;
import com.norvezo.syvivik.composable.MaxAttemptsSkipDialogKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
public final class EditSpecialInstructionLambda implements Function2 {
    // Selects which composable this lambda invokes
    public final int variant;
    public final String $currentValue;
    public final Function0 $onCancel;
    public final Function1 $onValueChange;
    public final Function0 $onDismiss;
    public final int $changed;

    /**
     * Always selects the default branch, MaxAttemptsSkipDialog; its parameter order puts onCancel
     * before onValueChange, unlike the other constructor.
     */
    public EditSpecialInstructionLambda(String str, Function0 onCancel, Function1 onValueChange, Function0 onDismiss, int i) {
        this.variant = 2;
        this.$currentValue = str;
        this.$onCancel = onCancel;
        this.$onValueChange = onValueChange;
        this.$onDismiss = onDismiss;
        this.$changed = i;
    }

    /**
     * The last argument is the variant: 0 gives EditSpecialInstructionDialog, 1 gives
     * SelectReaderCodeDialog, and any other value gives MaxAttemptsSkipDialog.
     */
    public EditSpecialInstructionLambda(String str, Function1 onValueChange, Function0 onCancel, Function0 onDismiss, int i, int i2) {
        this.variant = i2;
        this.$currentValue = str;
        this.$onValueChange = onValueChange;
        this.$onCancel = onCancel;
        this.$onDismiss = onDismiss;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) o;
                // ORing in 1 sets the lowest change flag, which Compose uses to force the
                // restarted call, and updateChangedFlags then adjusts the flags for reuse.
                EditSpecialInstructionDialogKt.EditSpecialInstructionDialog(this.$currentValue, this.$onValueChange, this.$onCancel, this.$onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) o;
                SelectReaderCodeComposablesKt.SelectReaderCodeDialog(this.$currentValue, this.$onValueChange, this.$onCancel, this.$onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) o;
                // Here onCancel is passed second and onValueChange third, the reverse of the other
                // branches.
                MaxAttemptsSkipDialogKt.MaxAttemptsSkipDialog(this.$currentValue, this.$onCancel, this.$onValueChange, this.$onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
