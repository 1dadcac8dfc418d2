/*
 * Implements one dialog button listener whose action is fixed at construction by an integer case
 * index and chosen in onClick by a switch on it. Most cases only cancel or dismiss the dialog that
 * was clicked. Cases 1 and 2 do nothing, and case 4 only sets a static flag on DriveByActivity.
 * Cases 5, 7, 8, 9, 21, 22 and 23 pass the dialog and the pressed button to static handlers of
 * other screens. Any index without its own case falls to the default, which dismisses.
 */
package app.ui.dialogs;

import android.content.DialogInterface;

import com.norvezo.reader.driveby.ui.DriveByActivity;
import com.norvezo.reader.screens.meterconfiguration.BirdzG3ConfigureActivity;
import com.norvezo.reader.screens.garsarel.GarsaRelActivity;
import com.norvezo.reader.screens.meterlist.MeterListActivity;
import com.norvezo.reader.screens.scheduleselection.ScheduleListFragment;

/**
 * A single {@link android.content.DialogInterface.OnClickListener} for dialog buttons;
 * most cases just cancel or dismiss the dialog they are bound to.
 */
public final class CancelOrDismissListener implements DialogInterface.OnClickListener {
    // Selects which action runs on click.
    public final int caseIndex;

    /**
     * The selector is not range-checked here, so any int is accepted and the switch decides what
     * it means.
     */
    public CancelOrDismissListener(int contextSelector) {
        caseIndex = contextSelector;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // On Android, cancel() closes the dialog like dismiss() but also calls the dialog's
        // OnCancelListener if one is registered. The choice between the two therefore matters only
        // where a cancel listener is set.
        switch (caseIndex) {
            case 0:
                dialog.cancel();
                return;
            // The listener does nothing in this case, so only what the dialog does by itself after
            // a button press takes place.
            case 1:
                // Nothing to do.
                return;
            case 2:
                // Nothing to do.
                return;
            case 3:
                dialog.cancel();
                return;
            case 4:
                // Only records in a static field that the GPS prompt was answered. This case does
                // not close the dialog.
                DriveByActivity.gpsPromptAnswered = true;
                return;
            case 5:
                // The dialog and the pressed button are passed through so the handler can tell
                // which button was clicked.
                BirdzG3ConfigureActivity.onBackPressDialogClick(dialog, which);
                return;
            case 6:
                dialog.dismiss();
                return;
            case 7:
                GarsaRelActivity.onDialogButtonClick(dialog, which);
                return;
            case 8:
                GarsaRelActivity.onPromptButtonClick(dialog, which);
                return;
            case 9:
                GarsaRelActivity.onNoticeButtonClick(dialog, which);
                return;
            case 10:
                dialog.cancel();
                return;
            case 11:
                dialog.cancel();
                return;
            case 12:
                dialog.cancel();
                return;
            case 13:
                dialog.cancel();
                return;
            case 14:
                dialog.cancel();
                return;
            case 15:
                dialog.dismiss();
                return;
            case 16:
                dialog.dismiss();
                return;
            case 17:
                dialog.cancel();
                return;
            case 18:
                dialog.cancel();
                return;
            case 19:
                dialog.dismiss();
                return;
            case 20:
                dialog.cancel();
                return;
            case 21:
                MeterListActivity.onDialogButtonClick(dialog, which);
                return;
            case 22:
                MeterListActivity.onPromptButtonClick(dialog, which);
                return;
            case 23:
                ScheduleListFragment.onDialogButtonClick(dialog, which);
                return;
            case 24:
                dialog.dismiss();
                return;
            case 25:
                dialog.dismiss();
                return;
            case 26:
                dialog.cancel();
                return;
            case 27:
                dialog.dismiss();
                return;
            case 28:
                dialog.cancel();
                return;
            // Every index not listed above, including negative values and values above 28, ends
            // here. An unmatched selector therefore still closes the dialog.
            default:
                dialog.dismiss();
                return;
        }
    }
}
