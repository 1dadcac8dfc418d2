/*
 * Dispatches one fixed action to the captured configuration state when invoked. actionIndex 1
 * gives the retry action, and every other index gives the done action.
 */
package com.norvezo.syvivik.activity.hardware;

import com.norvezo.syvivik.state.garralin.RadianConfigurationState;
import com.norvezo.syvivik.viewmodel.configuration.ConfigureDoneAction;
import com.norvezo.syvivik.viewmodel.configuration.ConfigureRetryAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Dispatches a configuration action to the state; {@code actionIndex} selects the action.
 */
public final class ConfigurationActionLambda implements Function0 {

    @Override
    public final Object invoke() {
        // Index 0 and any unmatched value both dispatch ConfigureDoneAction, so only 1 retries;
        // for example, index 7 dispatches done.
        switch (this.actionIndex) {
            case 0:
                this.store.dispatch(ConfigureDoneAction.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.store.dispatch(ConfigureRetryAction.INSTANCE);
                return Unit.INSTANCE;
        }
        this.store.dispatch(ConfigureDoneAction.INSTANCE);
        return Unit.INSTANCE;
    }

    /**
     * Fixed at construction, so one instance always dispatches the same action.
     */
    public final int actionIndex;

    public final RadianConfigurationState store;

    public ConfigurationActionLambda(final RadianConfigurationState store, final int actionIndex) {
        this.actionIndex = actionIndex;
        this.store = store;
    }
}
