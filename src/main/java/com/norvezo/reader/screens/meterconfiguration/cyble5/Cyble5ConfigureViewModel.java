/*
 * Holds the state of the Cyble5 configuration screen: the ReplacementViewState built by populate
 * and three LiveData action channels. The bound layout uses the three ConfigureCommand instances,
 * each created with this view model and its own index, and the activity observes the action
 * channels to react. populate must run before getReplacementData or getReplacementMeter, because
 * replacementData starts out null.
 */
package com.norvezo.reader.screens.meterconfiguration.cyble5;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.norvezo.common.command.IViewCommand;
import com.norvezo.common.model.Meter;
import com.norvezo.common.reading.core.ReplacementDetails;
import com.norvezo.reader.screens.replacements.ReplacementViewState;

import cyble5actions.ConfigureCommand;

public class Cyble5ConfigureViewModel extends AndroidViewModel {
    /**
     * String signals for the activity's observers; besides the commands, the activity itself posts
     * launch_rfct here after a key transfer.
     */
    public final MutableLiveData actionConfigureWithRfct = new MutableLiveData<String>();
    public final MutableLiveData actionConfigureWithNFC = new MutableLiveData<String>();
    public final MutableLiveData actionSkipConfiguration = new MutableLiveData<String>();
    public ReplacementViewState replacementData;
    public IViewCommand configureWithRfctButtonClicked = new ConfigureCommand(this,0);
    public IViewCommand configureWithNFCButtonClicked = new ConfigureCommand(this,1);
    public IViewCommand skipConfigurationClicked = new ConfigureCommand(this,2);

    public Cyble5ConfigureViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<String> getActionConfigureWithNFC() {
        return this.actionConfigureWithNFC;
    }

    public MutableLiveData<String> getActionConfigureWithRfct() {
        return this.actionConfigureWithRfct;
    }

    public MutableLiveData<String> getActionSkipConfiguration() {
        return this.actionSkipConfiguration;
    }

    public ReplacementViewState getReplacementData() {
        return this.replacementData;
    }

    public Meter getReplacementMeter() {
        return this.replacementData.getMeter();
    }

    /**
     * Replaces any earlier state on every call, so values from the intent override whatever the
     * view model held.
     */
    public void populate(Meter meter, ReplacementDetails replacementDetails, boolean isReplaceMiuOnly) {
        this.replacementData = new ReplacementViewState(meter, replacementDetails, isReplaceMiuOnly);
    }
}
