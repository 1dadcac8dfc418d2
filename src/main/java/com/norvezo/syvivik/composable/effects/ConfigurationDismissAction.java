/*
 * A no-argument callback that clears a visibility state to false and dispatches one configuration
 * event. Which constructor is used fixes the behaviour: the (state, dispatcher) order selects
 * going back, and the (dispatcher, state) order selects skipping configuration.
 */
package com.norvezo.syvivik.composable.effects;

import androidx.compose.runtime.MutableState;

import com.norvezo.syvivik.viewmodel.configuration.BackButton;
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher;
import com.norvezo.syvivik.viewmodel.configuration.SkipConfigurationWithRfct;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfigurationDismissAction implements Function0 {
    // 0 = skip configuration, 1 = go back (chosen by constructor)
    public final int classId;
    public final MutableState visibleState;
    public final ConfigurationDispatcher store;

    public ConfigurationDismissAction(MutableState mutableState, ConfigurationDispatcher configurationDispatcher) {
        this.classId = 1;
        this.visibleState = mutableState;
        this.store = configurationDispatcher;
    }

    @Override
    public final Object invoke() {
        // Kind 0 dispatches SkipConfigurationWithRfct(true) before clearing visibility. The
        // default clears visibility first and then dispatches BackButton(false), so the order of
        // the two effects differs between the kinds.
        switch (this.classId) {
            case 0:
                this.store.dispatch(new SkipConfigurationWithRfct(true));
                this.visibleState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.visibleState.setValue(Boolean.FALSE);
                this.store.dispatch(new BackButton(false));
                return Unit.INSTANCE;
        }
    }

    public ConfigurationDismissAction(ConfigurationDispatcher configurationDispatcher, MutableState mutableState) {
        this.classId = 0;
        this.store = configurationDispatcher;
        this.visibleState = mutableState;
    }
}
