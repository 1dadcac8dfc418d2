/*
 * Adapts a meter's MeterActions for the screen owned by the parent GarsaRelViewModel. populate
 * must run first: it reads the meter and reading from the parent, clears the parent's shared
 * UpdateDateTimeViewModel, and builds the actions and schedule data. Until then, actions is null,
 * and validate, isVisible, getActionsViewModels, getAnswersAsJson and onGarsaRelFragmentDestroyed
 * would throw NullPointerException. Panel visibility depends on both the actions and that shared
 * date-time view model.
 */
package app.garsarel.actions;

import androidx.databinding.ObservableArrayList;

import com.norvezo.common.command.IViewCommand;
import com.norvezo.common.meteractions.BooleanMeterAction;
import com.norvezo.common.meteractions.MeterAction;
import com.norvezo.common.meteractions.MeterActions;
import com.norvezo.common.meteractions.SchedulePurposeData;
import com.norvezo.common.meteractions.YesNoUnableToVerify;
import com.norvezo.common.model.Meter;
import com.norvezo.common.model.Read;
import com.norvezo.reader.db.utils.ResourceUtils;
import com.norvezo.reader.screens.garsarel.garsarel.GarsaRelSubViewModel;
import com.norvezo.reader.screens.garsarel.garsarel.GarsaRelEvent;
import com.norvezo.reader.screens.garsarel.garsarel.GarsaRelViewModel;

public class MeterActionsViewModel extends GarsaRelSubViewModel
{
    public Meter meter;
    public MeterActions actions;
    public SchedulePurposeData schedulePurposeData;
    /**
     * Ignores its parameter and posts StartRfct to the parent.
     */
    public IViewCommand startRfct = parameter -> postStartRfct(this);
    /**
     * Only stored and exposed through the getter and setter here.
     */
    public boolean allowDisplayDialogLaunchRfct = true;

    public MeterActionsViewModel(GarsaRelViewModel garsaRelViewModel)
    {
        super(garsaRelViewModel);
    }

    public void populate()
    {
        meter = garsaRelViewModel.getMeter();
        Read reading = garsaRelViewModel.getReading();
        UpdateDateTimeViewModel updateDateTimeViewModel = garsaRelViewModel.meterActionUpdateDateTimeViewModel;
        // Clears the populated flag before the new MeterActions is built, so isVisible does not
        // count a date-time panel left from a previous meter.
        updateDateTimeViewModel.dePopulate();

        actions = new MeterActions(meter, reading, updateDateTimeViewModel);
        schedulePurposeData = actions.getSchedulePurposeData();
    }

    public void onGarsaRelFragmentDestroyed()
    {
        actions.removeAllListeners();
    }

    public boolean validate(boolean addErrorIfAnswerNull)
    {
        boolean answersAreValid = true;
        // Checks every action without stopping at the first failure, so each unanswered one is
        // marked. An answered action gets an empty error, which clears a message left by an
        // earlier call.
        for (BooleanMeterAction answer : actions)
        {
            if (answer.getAnswer() == null)
            {
                answer.setError(ResourceUtils.getString(2131821054));
                answersAreValid = false;
            }
            else
            {
                answer.setError("");
            }
        }
        return answersAreValid;
    }

    public boolean isVisible()
    {
        // if there will be no controls onscreen then the entire panel is not visible
        boolean visible = false;
        // Stops at the first active action, since one is enough.
        for (BooleanMeterAction action : actions)
        {
            if (action.isActive())
            {
                visible = true;
                break;
            }
        }
        // With no active actions and an unpopulated date-time view, the panel is hidden.
        return visible || garsaRelViewModel.meterActionUpdateDateTimeViewModel.isPopulated();
    }

    public static void postStartRfct(MeterActionsViewModel _this)
    {
        _this.garsaRelViewModel.postGarsaRelEvent(GarsaRelEvent.StartRfct);
    }

    public ObservableArrayList<BooleanMeterAction> getActionsViewModels()
    {
        return actions.getActionsViewModels();
    }
	
    public String getAnswersAsJson()
    {
        // Get all potential scheduling answers
        for (MeterAction action : actions)
        {
            // Keyed by action name, so repeated calls replace earlier entries. The cast throws
            // ClassCastException for an answer of another type.
            schedulePurposeData.getMeterActionAnswers().put(action.getActionName(), (YesNoUnableToVerify)action.answer);
        }

        // Serialised only after every action's answer has been written into the schedule data.
        return schedulePurposeData.toJson().toString();
    }

    public UpdateDateTimeViewModel getMeterActionUpdateDateTimeViewModel()
    {
        return garsaRelViewModel.meterActionUpdateDateTimeViewModel;
    }

    public boolean isAllowDisplayDialogLaunchRfct()
    {
        return allowDisplayDialogLaunchRfct;
    }

    public void setAllowDisplayDialogLaunchRfct(boolean allowDisplayDialogLaunchRfct)
    {
        this.allowDisplayDialogLaunchRfct = allowDisplayDialogLaunchRfct;
    }
}
