/*
 * Routes a dialog button press to one of several screens, with one listener class serving many
 * dialogs. The constructor stores a target object and an action code, and onClick casts the target
 * to the type that code expects and calls into it. Code 0 opens the store listing for another app
 * package, trying the store app first and the web page second. Codes 1 to 7 forward to
 * configuration, meter-list, offline-mode, schedule and Cyble5 handlers, and any other code goes
 * to LorsaRelActivity. The caller must pair each code with a target of the matching type, or the
 * cast throws ClassCastException.
 */
package com.norvezo.reader.screens.mainmenu;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.norvezo.common.utils.ReaderLocationManager;
import com.norvezo.reader.screens.meterconfiguration.BirdzG3ConfigureActivity;
import com.norvezo.reader.screens.meterconfiguration.HomeriderLPWANConfigureActivity;
import com.norvezo.reader.screens.meterconfiguration.cyble5.Cyble5ConfigureActivity;
import com.norvezo.reader.screens.meterlist.MeterListActivity;
import com.norvezo.reader.screens.offlinemode.OfflineModeActivity;
import com.norvezo.reader.screens.scheduleselection.ScheduleListFragment;
import com.norvezo.reader.screens.lorsarel.LorsaRelActivity;

import org.slf4j.Logger;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick; every value above 7 falls to the default branch.
     */
    public final int action;
    public final Object target;

    public DialogClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Object obj = this.target;
        switch (this.action) {
            case 0:
                Activity activity = (Activity) obj;
                PlayStoreMigrationPrompt.INSTANCE.getClass();
                try {
                    // If no installed activity handles the market: URI, startActivity throws
                    // ActivityNotFoundException, and the catch opens the same listing over https
                    // instead.
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.norvezo.reader.playstore")));
                    return;
                } catch (ActivityNotFoundException e) {
                    Logger logger = PlayStoreMigrationPrompt.log;
                    logger.warn("No Play Store app installed; falling back to the web listing", (Throwable) e);
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.norvezo.reader.playstore")));
                    return;
                }
            case 1:
                // The button index i is passed on unchanged to the handlers that take the dialog,
                // so they can tell which button was pressed.
                BirdzG3ConfigureActivity.cancelConfigurationFromDialog((BirdzG3ConfigureActivity) obj, dialogInterface, i);
                return;
            case 2:
                Logger logger2 = HomeriderLPWANConfigureActivity.logger;
                ((HomeriderLPWANConfigureActivity) obj).cancelConfiguration();
                return;
            case 3:
                MeterListActivity.onDialogClick((MeterListActivity) obj, dialogInterface, i);
                return;
            case 4:
                ((OfflineModeActivity.GeneralPreferenceFragment) obj).downloadRoutePhotos();
                return;
            case 5:
                ScheduleListFragment.onRiskConfirmClick((ScheduleListFragment) obj, dialogInterface, i);
                return;
            case 6:
                ScheduleListFragment.connectLocationOnConfirm((ReaderLocationManager) obj, dialogInterface, i);
                return;
            case 7:
                Logger logger3 = Cyble5ConfigureActivity.logger;
                ((Cyble5ConfigureActivity) obj).onDialogClick();
                return;
            default:
                LorsaRelActivity.onDialogClick((LorsaRelActivity) obj);
                return;
        }
    }
}
