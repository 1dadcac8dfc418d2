package syvivik.dialogs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.P0_2;

import com.norvezo.syvivik.composable.MaxAttemptsSkipDialogKt;

import kotlin.Unit;

import w8.a_2;
import w8.l_2;
import w8.p_2;

/**
 * Composable lambda that shows one of the edit or skip dialogs, chosen by {@code variant}.
 */
public final class DialogContent implements p_2 {
    public final String title;
    public final a_2 onConfirm;
    public final l_2 onSelect;
    public final a_2 onDismiss;
    public final int changedFlags;
    public final int variant;

    /**
     * This constructor always sets variant 2, which the default branch handles. onConfirm comes
     * before onSelect here, unlike in the other constructor.
     */
    public DialogContent(String title, a_2 onConfirm, l_2 onSelect, a_2 onDismiss, int changedFlags) {
        this.variant = 2;
        this.title = title;
        this.onConfirm = onConfirm;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
    }

    /**
     * The parameter order is title, onSelect, onConfirm, onDismiss, and variant picks the branch.
     */
    public DialogContent(String title, l_2 onSelect, a_2 onConfirm, a_2 onDismiss, int changedFlags, int variant) {
        this.variant = variant;
        this.title = title;
        this.onSelect = onSelect;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
    }

    /**
     * The Composer is the first argument. Flags are rebuilt from the captured changedFlags with
     * bit 0 set so the dialog call runs rather than skips.
     */
    @Override
    public Object invoke(Object o, Object o2) {
        switch(variant) {
            case 0:
                Composer composer = (Composer)o;
                int changed = (Integer)o2;
                int updateChangedFlags = P0_2.updateChangedFlags(changedFlags | 1);
                EditSafeguardNoticeDialogKt.EditSafeguardNoticeDialog(title, onSelect, onConfirm, onDismiss, composer, updateChangedFlags);
                return Unit.INSTANCE;

            case 1:
                Composer composer2 = (Composer)o;
                int changed2 = (Integer)o2;
                int updateChangedFlags2 = P0_2.updateChangedFlags(changedFlags | 1);
                EditSpecialInstructionDialogKt.EditSpecialInstructionDialog(title, onSelect, onConfirm, onDismiss, composer2, updateChangedFlags2);
                return Unit.INSTANCE;

            // Reached for variant 2 and for any value other than 0 or 1. This call takes onConfirm
            // before onSelect, the reverse of cases 0 and 1.
            default:
                Composer composer3 = (Composer)o;
                int changed4 = (Integer)o2;
                int updateChangedFlags4 = P0_2.updateChangedFlags(changedFlags | 1);
                MaxAttemptsSkipDialogKt.MaxAttemptsSkipDialog(title, onConfirm, onSelect, onDismiss, composer3, updateChangedFlags4);
                return Unit.INSTANCE;
        }
    }
}
