/*
 * Holds the LPWAN configure screen's state: three commands that each post a fixed string to their
 * own LiveData action for observers to react to, and the replacement view state set by populate.
 * The commands are built in field initialisers with this, so they refer to the view model from
 * construction on; the action LiveData start with no value.
 */
package com.norvezo.reader.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.norvezo.common.command.IViewCommand;
import com.norvezo.common.model.Meter;
import com.norvezo.common.reading.core.ReplacementDetails;
import com.norvezo.reader.screens.replacements.ReplacementViewState;

public class HomeriderLPWANConfigureViewModel extends AndroidViewModel {
    public HomeriderLPWANConfigureViewModel(Application application) {
        super(application);
    }

    /**
     * Built before the LiveData fields below, which works because the command reads those fields
     * only when executed, not when it is constructed.
     */
    public final HomeriderConfigureCommand readWirelesslyCommand = new HomeriderConfigureCommand(this, 2);
    public final MutableLiveData<String> actionConfigureWithRfct = new MutableLiveData<>();
    public final MutableLiveData<String> actionSkipConfiguration = new MutableLiveData<>();
    public final MutableLiveData<String> actionReadWirelessly = new MutableLiveData<>();
    /**
     * These two command fields are not final, so they can be replaced; the read-wirelessly command
     * is final and exposed through getReadWirelessly.
     */
    public IViewCommand configureWithRfctButtonClicked = new HomeriderConfigureCommand(this, 0);
    public IViewCommand skipConfigurationClicked = new HomeriderConfigureCommand(this, 1);
    /**
     * Null until populate is called.
     */
    public ReplacementViewState replacementData;

    public MutableLiveData<String> getActionConfigureWithRfct() {
        return actionConfigureWithRfct;
    }

    public MutableLiveData<String> getActionReadWirelessly() {
        return actionReadWirelessly;
    }

    public MutableLiveData<String> getActionSkipConfiguration() {
        return actionSkipConfiguration;
    }

    public IViewCommand getReadWirelessly() {
        return readWirelesslyCommand;
    }

    public ReplacementViewState getReplacementData() {
        return replacementData;
    }

    /**
     * Replaces any earlier replacement data. The flag is passed to ReplacementViewState unchanged.
     */
    public void populate(Meter meter, ReplacementDetails replacementDetails, boolean replaceMiuOnly) {
        replacementData = new ReplacementViewState(meter, replacementDetails, replaceMiuOnly);
    }
}
