/*
 * Turns a no-argument callback into a configuration action sent to the shared GarraLinState2. Kind
 * 1 dispatches RefreshConfiguration, and every other kind, 0 included, dispatches
 * ResetConfiguration. Each call returns Unit so the class fits any Function0 slot.
 */
package com.norvezo.syvivik.activity.hardware;

import com.norvezo.syvivik.state.garralin.GarraLinState2;
import com.norvezo.syvivik.viewmodel.configuration.RefreshConfiguration;
import com.norvezo.syvivik.viewmodel.configuration.ResetConfiguration;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfigurationActionDispatcher implements Function0 {
    /**
     * Only 1 changes the outcome; for example, kind 7 behaves exactly like kind 0.
     */
    public final int kind;
    public final GarraLinState2 state;

    public ConfigurationActionDispatcher(GarraLinState2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    ResetConfiguration action = ResetConfiguration.INSTANCE;
                    this.state.dispatch(action);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    RefreshConfiguration action = RefreshConfiguration.INSTANCE;
                    this.state.dispatch(action);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Kinds without their own case fall back to a reset rather than failing.
                    ResetConfiguration action = ResetConfiguration.INSTANCE;
                    this.state.dispatch(action);
                    return Unit.INSTANCE;
                }
        }
    }
}
