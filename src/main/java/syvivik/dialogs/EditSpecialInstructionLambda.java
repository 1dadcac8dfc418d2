package syvivik.dialogs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.E1_2;

import com.norvezo.syvivik.activity.SelectReaderCodeComposablesKt;
import com.norvezo.syvivik.composable.MaxAttemptsSkipDialogKt;

import kotlin.Unit;

import t9.a_2;
import t9.l_2;
import t9.p_2;

/**
 * Deferred call to one of three dialogs, chosen by variant: 0 is EditSpecialInstructionDialog, 1
 * is SelectReaderCodeDialog, and any other value is MaxAttemptsSkipDialog.
 */
public final class EditSpecialInstructionLambda implements p_2 {
    // Selects which composable this lambda invokes
    public final int variant;
    public final String $currentValue;
    public final a_2 $onCancel;
    public final l_2 $onValueChange;
    public final a_2 $onDismiss;
    public final int $changed;

    /**
     * Always builds variant 2, the MaxAttemptsSkipDialog form. Its parameters put onCancel before
     * onValueChange.
     */
    public EditSpecialInstructionLambda(String str, a_2 onCancel, l_2 onValueChange, a_2 onDismiss, int i) {
        this.variant = 2;
        this.$currentValue = str;
        this.$onCancel = onCancel;
        this.$onValueChange = onValueChange;
        this.$onDismiss = onDismiss;
        this.$changed = i;
    }

    /**
     * The variant comes last, after the changed flags. Swapping the two int arguments selects the
     * wrong dialog.
     */
    public EditSpecialInstructionLambda(String str, l_2 onValueChange, a_2 onCancel, a_2 onDismiss, int i, int i2) {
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
                // Only the first argument is read, and it must be a Composer or the cast throws.
                // The low bit is always set on the stored flags.
                Composer composer = (Composer) o;
                EditSpecialInstructionDialogKt.EditSpecialInstructionDialog(this.$currentValue, this.$onValueChange, this.$onCancel, this.$onDismiss, composer, E1_2.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) o;
                SelectReaderCodeComposablesKt.SelectReaderCodeDialog(this.$currentValue, this.$onValueChange, this.$onCancel, this.$onDismiss, composer, E1_2.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) o;
                // This dialog takes onCancel before onValueChange, unlike the two above.
                MaxAttemptsSkipDialogKt.MaxAttemptsSkipDialog(this.$currentValue, this.$onCancel, this.$onValueChange, this.$onDismiss, composer, E1_2.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
