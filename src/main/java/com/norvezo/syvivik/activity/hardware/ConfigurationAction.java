package com.norvezo.syvivik.activity.hardware;

import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher;
import com.norvezo.syvivik.viewmodel.configuration.SkipConfigurationWithRFCT;

public final class ConfigurationAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final int actionIndex;
    public final ConfigurationDispatcher configurationViewModel;

    public ConfigurationAction(ConfigurationDispatcher configurationDispatcher, int i) {
        this.actionIndex = i;
        this.configurationViewModel = configurationDispatcher;
    }

    // Dispatches the configuration event selected by actionIndex.
    @Override
    public kotlin.Unit invoke() {
        // Indexes 0 and 2 dispatch the same SkipConfigurationWithRFCT event. Any index outside 0
        // to 5 falls through to CloseJobAction rather than throwing, so a wrong index still
        // dispatches an event and the error goes unnoticed. Each case returns Unit for the click
        // callback.
        switch (this.actionIndex) {
            case 0:
                this.configurationViewModel.dispatch(new SkipConfigurationWithRFCT(false));
                return kotlin.Unit.INSTANCE;
            case 1:
                this.configurationViewModel.dispatch(com.norvezo.syvivik.viewmodel.configuration.LaunchRfctAction.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 2:
                this.configurationViewModel.dispatch(new SkipConfigurationWithRFCT(false));
                return kotlin.Unit.INSTANCE;
            case 3:
                this.configurationViewModel.dispatch(com.norvezo.syvivik.viewmodel.configuration.RequestConfiguration.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 4:
                this.configurationViewModel.dispatch(com.norvezo.syvivik.viewmodel.configuration.SkipConfiguration.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 5:
                this.configurationViewModel.dispatch(com.norvezo.syvivik.viewmodel.configuration.SaveAction.INSTANCE);
                return kotlin.Unit.INSTANCE;
            default:
                this.configurationViewModel.dispatch(com.norvezo.syvivik.viewmodel.configuration.CloseJobAction.INSTANCE);
                return kotlin.Unit.INSTANCE;
        }
    }
}
