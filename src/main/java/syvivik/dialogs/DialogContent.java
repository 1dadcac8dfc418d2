/*
 * Wraps a dialog call as a two-argument composable lambda whose invoke takes a Composer and an
 * integer, then calls one of three dialog functions with the stored title, callbacks and adjusted
 * flags. The variant stored at construction picks the dialog. The two constructors differ only in
 * parameter order and in whether the variant is fixed.
 */
package syvivik.dialogs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.norvezo.syvivik.composable.MaxAttemptsSkipDialogKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
/**
 * Composable lambda that shows one of the edit or skip dialogs, chosen by {@code variant}.
 */
public final class DialogContent implements Function2 {
    public final String title;
    public final Function0 onConfirm;
    public final Function1 onSelect;
    public final Function0 onDismiss;
    public final int changedFlags;
    public final int variant;

    /**
     * Fixes variant 2, which falls to the default branch. Here onConfirm comes before onSelect,
     * the reverse of the six-argument constructor.
     */
    public DialogContent(String title, Function0 onConfirm, Function1 onSelect, Function0 onDismiss, int changedFlags) {
        this.variant = 2;
        this.title = title;
        this.onConfirm = onConfirm;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
    }

    public DialogContent(String title, Function1 onSelect, Function0 onConfirm, Function0 onDismiss, int changedFlags, int variant) {
        this.variant = variant;
        this.title = title;
        this.onSelect = onSelect;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        // Variants 0 and 1 pass the select callback before the confirm one, while the default
        // branch passes confirm first, so reordering these arguments changes which callback each
        // dialog receives in each position.
        switch(variant) {
            case 0:
                Composer composer = (Composer)composerArg;
                int changed = (Integer)changedArg;
                // Setting the lowest bit turns stored flags of 0 into 1 and 4 into 5 before they
                // reach the dialog.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                EditSafeguardNoticeDialogKt.EditSafeguardNoticeDialog(title, onSelect, onConfirm, onDismiss, composer, updateChangedFlags);
                return Unit.INSTANCE;

            case 1:
                Composer composer2 = (Composer)composerArg;
                int changed2 = (Integer)changedArg;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                EditSpecialInstructionDialogKt.EditSpecialInstructionDialog(title, onSelect, onConfirm, onDismiss, composer2, updateChangedFlags2);
                return Unit.INSTANCE;

            // Reached for variant 2 from the five-argument constructor and for any other value
            // besides 0 or 1.
            default:
                Composer composer3 = (Composer)composerArg;
                int changed4 = (Integer)changedArg;
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                MaxAttemptsSkipDialogKt.MaxAttemptsSkipDialog(title, onConfirm, onSelect, onDismiss, composer3, updateChangedFlags4);
                return Unit.INSTANCE;
        }
    }
}
