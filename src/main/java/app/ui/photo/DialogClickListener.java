/*
 * Routes a dialog button click to a reaction chosen by an integer index fixed when the listener is
 * built, so one listener class serves many dialogs across the reader screens. The constructor
 * stores the index once, and onClick reads it on every click. The clicked button's which value
 * matters only in the branches that hand the click to a static handler on a screen class. Other
 * branches close the dialog themselves with cancel or dismiss, set a shared static flag, or only
 * read a static field of a screen class.
 */
package app.ui.photo;

import android.content.DialogInterface;

import com.norvezo.reader.ReviewPhotoActivity;
import com.norvezo.reader.driveby.ui.DriveByActivity;
import com.norvezo.reader.screens.mainmenu.MainMenu;
import com.norvezo.reader.screens.meterconfiguration.BirdzG3ConfigureActivity;
import com.norvezo.reader.screens.meterconfiguration.HomeriderLPWANConfigureActivity;
import com.norvezo.reader.screens.meterconfiguration.cyble5.Cyble5ConfigureActivity;
import com.norvezo.reader.screens.garsarel.GarsaRelActivity;
import com.norvezo.reader.screens.garsarel.GarsaRelFragment;
import com.norvezo.reader.screens.meterlist.MeterListActivity;
import com.norvezo.reader.screens.scheduleselection.ScheduleListFragment;
import com.norvezo.reader.screens.lorsarel.LorsaRelActivity;
import com.norvezo.reader.screens.transponders.wizard.TransponderWizardActivity;
import com.norvezo.reader.ui.DialogFragmentBuilder;

import org.joda.time.DateTime;
import org.slf4j.Logger;

import logging.LogTags;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the switch branch in onClick and cannot change after construction. Values 0 to 28
     * have their own branch, and any other value, negatives included, falls to the default.
     */
    public final int actionIndex;

    public DialogClickListener(int actionIndex) {
        this.actionIndex = actionIndex;
    }

    /**
     * Android calls this when a button of the dialog is clicked. Only the delegating branches 6,
     * 8, 9, 10, 22, 23 and 24 use which, and they pass it on unchanged.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (actionIndex) {
            case 0: {
                DialogFragmentBuilder.Companion companion = DialogFragmentBuilder.Companion;
                break;
            }
            case 1: {
                int classInit = ReviewPhotoActivity.CLASS_INIT;
                break;
            }
            case 2: {
                int classInit = ReviewPhotoActivity.CLASS_INIT;
                // Differs from branch 1 only here. Unlike dismiss, cancel also runs any cancel
                // listener set on the dialog, and the same holds for every cancel branch below.
                dialog.cancel();
                break;
            }
            case 3: {
                // Shared static state: the flag stays true on DriveByActivity after the click, and
                // this branch makes no cancel or dismiss call.
                DriveByActivity.dialogAcknowledged = true;
                break;
            }
            case 4: {
                DateTime sessionStartTime = MainMenu.SESSION_START_TIME;
                // Branches 4 and 5 read the same field and differ only in how they close the
                // dialog: dismiss here, which skips cancel listeners, and cancel in branch 5.
                dialog.dismiss();
                break;
            }
            case 5: {
                DateTime sessionStartTime = MainMenu.SESSION_START_TIME;
                dialog.cancel();
                break;
            }
            case 6: {
                // The static handler receives both the dialog and the button index and decides
                // what happens; no closing call is made here.
                BirdzG3ConfigureActivity.dismissDialog(dialog, which);
                break;
            }
            case 7: {
                Logger logger = HomeriderLPWANConfigureActivity.log;
                dialog.dismiss();
                break;
            }
            case 8: {
                GarsaRelActivity.handleDialogClick(dialog, which);
                break;
            }
            case 9: {
                GarsaRelActivity.handleDialogAction(dialog, which);
                break;
            }
            case 10: {
                GarsaRelActivity.handleDialogResponse(dialog, which);
                break;
            }
            case 11: {
                // Branches 11 to 21 all read the GarsaRelFragment logger. Branches 16, 17 and 20
                // dismiss and the rest cancel, so only the cancelling ones fire a cancel listener.
                Logger logger = GarsaRelFragment.log;
                dialog.cancel();
                break;
            }
            case 12: {
                Logger logger = GarsaRelFragment.log;
                dialog.cancel();
                break;
            }
            case 13: {
                Logger logger = GarsaRelFragment.log;
                dialog.cancel();
                break;
            }
            case 14: {
                Logger logger = GarsaRelFragment.log;
                dialog.cancel();
                break;
            }
            case 15: {
                Logger logger = GarsaRelFragment.log;
                dialog.cancel();
                break;
            }
            case 16: {
                Logger logger = GarsaRelFragment.log;
                dialog.dismiss();
                break;
            }
            case 17: {
                Logger logger = GarsaRelFragment.log;
                dialog.dismiss();
                break;
            }
            case 18: {
                Logger logger = GarsaRelFragment.log;
                dialog.cancel();
                break;
            }
            case 19: {
                Logger logger = GarsaRelFragment.log;
                dialog.cancel();
                break;
            }
            case 20: {
                Logger logger = GarsaRelFragment.log;
                dialog.dismiss();
                break;
            }
            case 21: {
                Logger logger = GarsaRelFragment.log;
                dialog.cancel();
                break;
            }
            case 22: {
                MeterListActivity.handleDialogClick(dialog, which);
                break;
            }
            case 23: {
                MeterListActivity.handleDialogAction(dialog, which);
                break;
            }
            case 24: {
                ScheduleListFragment.dismissRouteRiskDialog(dialog, which);
                break;
            }
            case 25: {
                dialog.dismiss();
                break;
            }
            case 26: {
                TransponderWizardActivity.TransponderWizardCompanion transponderWizardCompanion = TransponderWizardActivity.Companion;
                dialog.dismiss();
                break;
            }
            case 27: {
                Logger logger = Cyble5ConfigureActivity.log;
                dialog.dismiss();
                break;
            }
            case 28: {
                Logger logger = LogTags.log;
                dialog.cancel();
                break;
            }
            // Catches every index without its own branch, for example 29 or -1, and cancels the
            // dialog.
            default: {
                int value = LorsaRelActivity.CLASS_INIT;
                dialog.cancel();
                break;
            }
        }
    }
}
