/*
 * Callback that, when invoked, dispatches a form action to a RadianConfigurationState store; the
 * action is fixed by a variant chosen at construction.
 */
package com.norvezo.syvivik.activity.hardware;

import com.norvezo.syvivik.state.garralin.RadianConfigurationState;
import com.norvezo.syvivik.viewmodel.configuration.MiuFormPrimaryAction;
import com.norvezo.syvivik.viewmodel.configuration.MiuFormSecondaryAction;

import kotlin.Unit;

public final class HardwareActionDispatcher implements kotlin.jvm.functions.Function0 {
    // Selects which action is dispatched to the store
    public final int variant;
    public final RadianConfigurationState $store;

    public HardwareActionDispatcher(RadianConfigurationState radianConfigurationState, int variant) {
        this.variant = variant;
        this.$store = radianConfigurationState;
    }

    @Override
    public final Object invoke() {
        // Variant 0 dispatches the primary action and 1 the secondary; any other value, such as 5,
        // falls back to the primary action, and every branch returns Unit.
        switch (this.variant) {
            case 0:
                this.$store.dispatch(MiuFormPrimaryAction.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.$store.dispatch(MiuFormSecondaryAction.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.$store.dispatch(MiuFormPrimaryAction.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
