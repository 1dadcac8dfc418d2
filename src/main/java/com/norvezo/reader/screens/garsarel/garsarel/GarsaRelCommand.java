/*
 * Turns clicks on the reading form into actions by pairing a target observable with an integer id
 * and branching on that id when the command runs. Most ids only post a GarsaRelEvent through the
 * form's view model. Id 3 carries the main read button's logic, using the lock state and button
 * status to choose whether to store, skip, clear or update. The target is cast to the class its id
 * expects, so a mismatched pair throws a ClassCastException when executed.
 */
package com.norvezo.reader.screens.garsarel.garsarel;

import com.norvezo.common.command.IViewCommand;
import com.norvezo.reader.screens.garsarel.garsarel.bulkskip.SkipCallbacks;

import org.slf4j.Logger;

public final class GarsaRelCommand implements IViewCommand {
    /**
     * Picks the branch in execute and must agree with the class of target.
     */
    public final int commandId;
    public final androidx.databinding.Observable target;

    public GarsaRelCommand(androidx.databinding.Observable target, int commandId) {
        this.commandId = commandId;
        this.target = target;
    }

    /** The form's encryption-key-missing command: the GarsaRelViewModel case. */
    public GarsaRelCommand(GarsaRelViewModel viewModel) {
        this(viewModel, 5);
    }

    @Override
    public final void execute(Object parameter) {
        androidx.databinding.Observable target = this.target;
        // Ids 0 to 4 map to AlarmsViewModel, the comments section, the delete section,
        // ReadButtonModel and the reading section (1, 2 and 4 only reach the form's view model
        // through GarsaRelSubViewModel). Every other id is treated as a GarsaRelViewModel.
        switch (this.commandId) {
            case 0:
                ((AlarmsViewModel) target).garsaRelViewModel.postGarsaRelEvent(GarsaRelEvent.ResetAlarms);
                return;
            case 1:
                ((GarsaRelSubViewModel) target).garsaRelViewModel.postGarsaRelEvent(GarsaRelEvent.DisplayPredefinedCommentsDialog);
                return;
            case 2:
                ((GarsaRelSubViewModel) target).garsaRelViewModel.postGarsaRelEvent(GarsaRelEvent.DeleteManualOrSkip);
                return;
            case 3:
                ReadButtonModel readButtonModel = (ReadButtonModel) target;
                LockStatus lockStatus = readButtonModel.garsaRelViewModel.lockStatusViewModel.getLockStatus();
                LockStatus lockedStatus = LockStatus.Locked;
                Logger logger = ReadButtonModel.log;
                // While the form is Locked a click only unlocks it; the button-status actions run
                // only when the lock status is anything else.
                if (lockStatus == lockedStatus) {
                    logger.debug("Locking read");
                    readButtonModel.garsaRelViewModel.lockStatusViewModel.setLockStatus(LockStatus.Unlocked);
                } else {
                    logger.debug("ReplaceOrSavedRead button clicked");
                    switch (readButtonModel.buttonStatus) {
                        case SaveRead:
                            readButtonModel.processReading.storeReadOrSkip(false);
                            break;
                        case Skip:
                        case SaveRevisit:
                            // For Skip and SaveRevisit, a non-null callback set built from
                            // ReadOrSkipAction variants 0 and 1 goes to groupSkipEvent and nothing
                            // is stored here; a null set falls back to storeReadOrSkip(true), the
                            // flag SaveRead passes as false.
                            SkipCallbacks skipCallbacks = SkipCallbacks.Companion.createCallbacksForMeter(readButtonModel.garsaRelViewModel.getMeter(),
                                    new ReadOrSkipAction(readButtonModel, 0),
                                    new ReadOrSkipAction(readButtonModel, 1));
                            if (skipCallbacks != null) {
                                readButtonModel.garsaRelViewModel.groupSkipEvent.invoke(skipCallbacks);
                                break;
                            } else {
                                readButtonModel.processReading.storeReadOrSkip(true);
                                break;
                            }
                        case SurveySkip:
                            readButtonModel.processReading.storeSurveySkip();
                            break;
                        case UpdateComment:
                        case UpdateTroubleCodes:
                            readButtonModel.processReading.updateComments();
                            break;
                        case ClearRead:
                            readButtonModel.clearReading.clearSkipRetain();
                            break;
                        // Cancel sets the lock back to Locked, the reverse of the unlock branch
                        // above.
                        case Cancel:
                            readButtonModel.garsaRelViewModel.lockStatusViewModel.setLockStatus(lockedStatus);
                            break;
                        case UpdateSurvey:
                            readButtonModel.processReading.updateSurveyData();
                            break;
                        default:
                            break;
                    }
                }
                return;
            case 4:
                ((GarsaRelSubViewModel) target).garsaRelViewModel.postGarsaRelEvent(GarsaRelEvent.ReadWirelessly);
                return;
            // Any id outside 0 to 4, including the 5 given by the one-argument constructor, posts
            // the encryption-key-missing event.
            default:
                Logger logger6 = GarsaRelViewModel.LOG;
                GarsaRelViewModel model = (GarsaRelViewModel) target;
                model.getClass();
                model.postGarsaRelEvent(GarsaRelEvent.ShowEncryptionKeyMissingDialog);
                return;
        }
    }
}
