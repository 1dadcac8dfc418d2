/*
 * Renders one of four dialogs, picked by caseIndex, by passing the stored dismiss and confirm
 * callbacks to that dialog's composable function along with the current composer. Each branch
 * first sets bit 1 in the stored changedFlags, runs the result through updateChangedFlags, and
 * then returns Unit. The flags argument of invoke plays no part.
 */
package syvivik.dialogs;

import androidx.compose.runtime.RecomposeScopeImplKt;

import com.norvezo.reader.screens.progresstracking.ProgressTrackingKt;
import com.norvezo.syvivik.composable.ProgressTrackingScreenKt;

public final class DialogWrapperContent implements t9.Function2 {
    /**
     * 0 draws DeleteReadConfirmationDialog, 1 SkipRfctConfigurationWarningDialog and 2
     * DialogOutsideApptTime; every other value, negatives included, draws DialogOutsideReadWindow.
     */
    public final int caseIndex;
    public final kotlin.jvm.functions.Function0 dismissAction;
    public final kotlin.jvm.functions.Function0 confirmAction;
    /**
     * Fixed at construction, so repeated invocations derive the same flags, since each call
     * computes them from this value alone.
     */
    public final int changedFlags;

    public DialogWrapperContent(kotlin.jvm.functions.Function0 dismissAction, kotlin.jvm.functions.Function0 confirmAction, int changedFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dismissAction = dismissAction;
        this.confirmAction = confirmAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (this.caseIndex) {
            case 0: {
                // OR-ing 1 forces the lowest bit on whatever was stored; for example a stored 0
                // becomes 1 and a stored 6 becomes 7 before updateChangedFlags sees it.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                DeleteReadConfirmationDialogKt.DeleteReadConfirmationDialog(this.dismissAction, this.confirmAction, (androidx.compose.runtime.Composer) composer, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SkipRfctConfigurationWarningDialogKt.SkipRfctConfigurationWarningDialog(this.dismissAction, this.confirmAction, (androidx.compose.runtime.Composer) composer, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ProgressTrackingKt.DialogOutsideApptTime(this.dismissAction, this.confirmAction, (androidx.compose.runtime.Composer) composer, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ProgressTrackingScreenKt.DialogOutsideReadWindow(this.dismissAction, this.confirmAction, (androidx.compose.runtime.Composer) composer, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
