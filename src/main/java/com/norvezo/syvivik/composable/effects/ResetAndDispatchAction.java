/*
 * Implements Function0 so one instance can serve as a callback that clears a boolean flag state
 * and sends a configuration action to a ConfigurationDispatcher. Which constructor a caller uses
 * selects the action, since the two public constructors differ only in argument order.
 */
package com.norvezo.syvivik.composable.effects;

import androidx.compose.runtime.MutableState;

import com.norvezo.syvivik.viewmodel.configuration.BackButton;
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher;
import com.norvezo.syvivik.viewmodel.configuration.SkipConfigurationWithRFCT;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Lambda wrapper that dispatches a configuration action and clears a flag
public final class ResetAndDispatchAction implements Function0 {
    public final int mode;
    public final MutableState flagState;
    public final ConfigurationDispatcher dispatcher;

    private ResetAndDispatchAction(int mode, MutableState flagState, ConfigurationDispatcher dispatcher) {
        this.mode = mode;
        this.flagState = flagState;
        this.dispatcher = dispatcher;
    }

    /**
     * With the dispatcher passed first, mode 0 is chosen: SkipConfigurationWithRFCT(true) is sent,
     * then the flag is set to false.
     */
    public ResetAndDispatchAction(ConfigurationDispatcher dispatcher, MutableState flagState) {
        this(0, flagState, dispatcher);
    }

    /**
     * With the state passed first, mode 1 is chosen: the flag is set to false first, then
     * BackButton(false) is sent.
     */
    public ResetAndDispatchAction(MutableState flagState, ConfigurationDispatcher dispatcher) {
        this(1, flagState, dispatcher);
    }

    @Override
    public Object invoke() {
        switch (this.mode) {
            case 0:
                this.dispatcher.dispatch(new SkipConfigurationWithRFCT(true));
                this.flagState.setValue(false);
                break;
            default:
                this.flagState.setValue(false);
                this.dispatcher.dispatch(new BackButton(false));
                break;
        }
        return Unit.INSTANCE;
    }
}
