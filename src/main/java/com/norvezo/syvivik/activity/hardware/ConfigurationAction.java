package com.norvezo.syvivik.activity.hardware;

import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher;
import com.norvezo.syvivik.viewmodel.configuration.SkipConfigurationWithRfct;

public final class ConfigurationAction implements functions.ClickAction {
    public final int actionIndex;
    public final ConfigurationDispatcher configurationViewModel;

    public ConfigurationAction(ConfigurationDispatcher configurationDispatcher, int i) {
        this.actionIndex = i;
        this.configurationViewModel = configurationDispatcher;
    }

    // Dispatches the configuration event selected by actionIndex.
    @Override
    public java.lang.Object invoke() {
        // Indexes 0 and 2 dispatch the same SkipConfigurationWithRfct event. Any index outside 0
        // to 5 falls through to CloseAction2 rather than throwing, so a wrong index still
        // dispatches an event and the error goes unnoticed. Each case returns Unit for the click
        // callback.
        switch (this.actionIndex) {
            case 0:
                this.configurationViewModel.dispatch(new SkipConfigurationWithRfct(false, 1, null));
                return kotlin.Unit.INSTANCE;
            case 1:
                this.configurationViewModel.dispatch(com.norvezo.syvivik.viewmodel.configuration.LaunchRfctAction.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 2:
                this.configurationViewModel.dispatch(new SkipConfigurationWithRfct(false, 1, null));
                return kotlin.Unit.INSTANCE;
            case 3:
                this.configurationViewModel.dispatch(com.norvezo.syvivik.viewmodel.configuration.ConfigurationRequested.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 4:
                this.configurationViewModel.dispatch(com.norvezo.syvivik.viewmodel.configuration.ConfigurationSkipped.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 5:
                this.configurationViewModel.dispatch(com.norvezo.syvivik.viewmodel.configuration.SaveAction.INSTANCE);
                return kotlin.Unit.INSTANCE;
            default:
                this.configurationViewModel.dispatch(com.norvezo.syvivik.viewmodel.configuration.CloseAction2.INSTANCE);
                return kotlin.Unit.INSTANCE;
        }
    }
}
