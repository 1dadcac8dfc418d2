/*
 * Routes a dialog button press to one of several screens, chosen by a numeric kind. The target
 * object is cast to the class that kind expects and then the matching method runs, so each creator
 * must pair a kind with a target of the right type.
 */
package com.norvezo.reader.screens.meterconfiguration;

import android.content.DialogInterface;

import com.norvezo.common.utils.ReaderLocationManager;
import com.norvezo.reader.screens.meterconfiguration.cyble5.Cyble5ConfigureActivity;
import com.norvezo.reader.screens.meterlist.MeterListActivity;
import com.norvezo.reader.screens.offlinemode.OfflineModeActivity;
import com.norvezo.reader.screens.scheduleselection.ScheduleListFragment;
import com.norvezo.reader.screens.lorsarel.LorsaRelActivity;

public final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final Object target;

    /**
     * Argument order is target first, kind second; a mismatched target fails with
     * ClassCastException only when the button is pressed.
     */
    public ConfirmDialogClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface anInterface, int which) {
        // Kind 5 expects a ReaderLocationManager, not the fragment. Any kind above 6 keeps the
        // scheduled route purpose and leaves the LorsaRel screen without asking again; it needs a
        // LorsaRelActivity.
        switch (kind) {
            case 0: ((BirdzG3ConfigureActivity) target).cancelConfiguration(); return;
            case 1: ((HomeriderLPWANConfigureActivity) target).cancelConfiguration(); return;
            // Kind 2 calls the list screen's plain back handling, skipping its own override.
            case 2: ((MeterListActivity) target).super_onBackPressed(); return;
            case 3: ((OfflineModeActivity.GeneralPreferenceFragment) target).downloadRoutePhotos(); return;
            // Kind 4 forwards the dialog and button index unchanged.
            case 4: ((ScheduleListFragment) target).onRiskConfirmClick(anInterface, which); return;
            // Only kind 5 closes the dialog itself, after the connection attempt.
            case 5: ((ReaderLocationManager) target).connect(); anInterface.cancel(); return;
            case 6: ((Cyble5ConfigureActivity) target).startBlockingReadTask(); return;
            default: LorsaRelActivity.saveAndExit((LorsaRelActivity) target);
        }
    }

}
