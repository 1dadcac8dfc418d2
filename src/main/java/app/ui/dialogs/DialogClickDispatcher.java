/*
 * Implements one dialog button listener that pairs an integer case index with a target object.
 * onClick casts the target to the type the selected case expects and calls that screen's handler.
 * Some handlers are static and also receive the dialog and button, while others are instance calls
 * on the target. Every index not listed in the switch goes to the default, which expects a
 * Cyble5ConfigureActivity.
 */
package app.ui.dialogs;

import android.content.DialogInterface;

import com.norvezo.common.utils.ReaderLocationManager;
import com.norvezo.reader.screens.meterconfiguration.BirdzG3ConfigureActivity;
import com.norvezo.reader.screens.meterconfiguration.HomeriderLPWANConfigureActivity;
import com.norvezo.reader.screens.meterconfiguration.cyble5.Cyble5ConfigureActivity;
import com.norvezo.reader.screens.meterlist.MeterListActivity;
import com.norvezo.reader.screens.scheduleselection.ScheduleListFragment;
import com.norvezo.reader.screens.lorsarel.LorsaRelActivity;

/**
 * A single {@link android.content.DialogInterface.OnClickListener} dispatching to several
 * dialog click handlers used across the application.
 */
public final class DialogClickDispatcher implements DialogInterface.OnClickListener {
    // Selects which handler runs on click.
    public final int caseIndex;
    // The object the selected handler acts on.
    public final Object target;

    /**
     * Neither argument is checked here. A target whose type does not match the selector only fails
     * with a ClassCastException when the button is clicked.
     */
    public DialogClickDispatcher(Object targetObject, int caseSelector) {
        caseIndex = caseSelector;
        target = targetObject;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (caseIndex) {
            case 0:
                LorsaRelActivity.saveAndGoBack((LorsaRelActivity) target);
                return;
            case 1:
                BirdzG3ConfigureActivity.onDiscardConfirmed((BirdzG3ConfigureActivity) target, dialog, which);
                return;
            case 2:
                ((HomeriderLPWANConfigureActivity) target).cancelConfiguration();
                return;
            case 3:
                MeterListActivity.confirmBackPressed((MeterListActivity) target, dialog, which);
                return;
            case 4:
                ScheduleListFragment.onScheduleDialogClick(((ScheduleListFragment) target), dialog, which);
                return;
            case 5:
                // Unlike the other cases, this one expects the target to be a
                // ReaderLocationManager rather than the screen itself.
                ScheduleListFragment.onLocationDialogClick(((ReaderLocationManager) target), dialog, which);
                return;
            // Every index above 5 or below 0 ends here and casts the target to
            // Cyble5ConfigureActivity.
            default:
                ((Cyble5ConfigureActivity) target).onConfirmClicked();
                return;
        }
    }
}
