/*
 * Holds the yes/no meter action questions for the parent screen's current meter, built as a
 * MeterActions from the parent's meter and reading. populate must run first, because the other
 * methods iterate over or read meterActions. populate also resets the date-time sub view model,
 * which MeterActions receives as its date-time updater. validate flags unanswered actions,
 * getAnswersAsJson copies the answers into the schedule purpose data and serialises them, and
 * startRfct posts an event to the parent.
 */
package com.norvezo.reader.meteractions;

import androidx.databinding.ObservableArrayList;

import com.norvezo.common.command.IViewCommand;
import com.norvezo.common.meteractions.BooleanMeterAction;
import com.norvezo.common.meteractions.MeterActions;
import com.norvezo.common.meteractions.SchedulePurposeData;
import com.norvezo.common.model.Meter;
import com.norvezo.common.model.Read;
import com.norvezo.reader.R;
import com.norvezo.reader.db.utils.Localization;
import com.norvezo.reader.screens.garsarel.garsarel.GarsaRelEvent;
import com.norvezo.reader.screens.garsarel.garsarel.GarsaRelSubViewModel;
import com.norvezo.reader.screens.garsarel.garsarel.GarsaRelViewModel;

public class MeterActionsViewModel extends GarsaRelSubViewModel {

    private Meter meter;

    private MeterActions meterActions;
    private SchedulePurposeData schedulePurposeData;
    private boolean allowDisplayDialogLaunchRfct = true;

    public MeterActionsViewModel(GarsaRelViewModel garsaRelViewModel) {
        super(garsaRelViewModel);
    }

    public IViewCommand startRfct = v -> startRfctCommand();

    public void populate() {
        meter = garsaRelViewModel.getMeter();
        Read reading = garsaRelViewModel.getReading();

        // Reset before building MeterActions, so the date-time section counts as populated only if
        // it is populated again through the updater passed below.
        garsaRelViewModel.meterActionUpdateDateTimeViewModel.dePopulate();

        meterActions = new MeterActions(meter, reading, garsaRelViewModel.meterActionUpdateDateTimeViewModel);
        schedulePurposeData = meterActions.schedulePurposeData;
    }

    public String getAnswersAsJson() {
        // Overwrites any earlier answer stored under the same action name before serialising.
        for (BooleanMeterAction action : meterActions) {
            schedulePurposeData.getMeterActionAnswers().put(action.getActionName(), action.getAnswer());
        }
        return schedulePurposeData.toJson().toString();
    }

    public MeterActionUpdateDateTimeViewModel getMeterActionUpdateDateTimeViewModel() {
        return garsaRelViewModel.meterActionUpdateDateTimeViewModel;
    }

    public boolean isVisible() {
        // Visible when any action is active; otherwise visibility depends on whether the date-time
        // section was populated.
        for (BooleanMeterAction action : meterActions) {
            if (action.isActive()) {
                return true;
            }
        }
        return garsaRelViewModel.meterActionUpdateDateTimeViewModel.isPopulated();
    }

    public boolean isAllowDisplayDialogLaunchRfct() {
        return allowDisplayDialogLaunchRfct;
    }

    public void setAllowDisplayDialogLaunchRfct(boolean allowDisplayDialogLaunchRfct) {
        this.allowDisplayDialogLaunchRfct = allowDisplayDialogLaunchRfct;
    }

    public ObservableArrayList<BooleanMeterAction> getActionsViewModels() {
        return meterActions.getActionsViewModels();
    }

    public boolean validate(boolean viewForFacade) {
        boolean valid = true;
        // Checks every action without stopping at the first error, so each unanswered action gets
        // a message and each answered one has its error cleared.
        for (BooleanMeterAction action : meterActions) {
            if (action.getAnswer() == null) {
                action.setError(Localization.getString(R.string.error_answer_is_mandatory));
                //todo. How do we show errors on the actions from the facade
                valid = false;
            } else {
                action.setError("");
            }
        }

        return valid;
    }

    public void onGarsaRelFragmentDestroyed(){
        // Detaches listeners when the fragment goes away. populate must have run first, or
        // meterActions is null.
        meterActions.removeAllListeners();
    }

    private void startRfctCommand() {
        garsaRelViewModel.postGarsaRelEvent(GarsaRelEvent.StartRfct);
    }
}
