/*
 * Re-invokes one of three composables that each take a single ClickAction, chosen by variant, and
 * passes each the stored click action, the current Composer and the adjusted changed flags. Every
 * path returns kotlin.Unit.INSTANCE.
 */
package syvivik.dialogs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import callbacks.ClickAction;
import callbacks.ComposeContentFunction;

public final class ActionButtonLambda implements ComposeContentFunction {
    // Selects which composable is re-invoked.
    public final int variant;
    public final ClickAction arg;
    public final int changedFlags;

    /**
     * Parameter order is flags, variant, action, which differs from the field order, so callers
     * must pass the saved changed mask first.
     */
    public ActionButtonLambda(int changedFlags, int variant, ClickAction clickAction) {
        this.variant = variant;
        this.arg = clickAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        int i = this.variant;
        Composer composer = (Composer) composerObject;
        ((Integer) changed).intValue();
        switch (i) {
            case 0: {
                // Setting bit 0 before updateChangedFlags turns a saved mask of 6 into 7, and each
                // branch repeats the same step.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ScheduleExpiredDialogKt.ShowExpiredScheduleDialog(arg, composer, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                com.norvezo.reader.rdc.activity.composable.fields.RenderDateFieldKt.ClearDateTimeInputTrailingIcon(arg, composer, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
            // Any variant other than 0 or 1, including a negative one, renders the scan button.
            default: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                com.norvezo.syvivik.activity.hardware.MiuOperationFormKt.ScanButton(arg, composer, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
