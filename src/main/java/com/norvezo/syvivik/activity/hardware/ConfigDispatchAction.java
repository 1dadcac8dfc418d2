/*
 * Turns a fixed integer case into one configuration event and hands it to a
 * ConfigurationDispatcher, so a single Function0 class can serve as several no-argument callbacks.
 * The constructor stores the dispatcher and case, and each invoke builds or fetches the event for
 * that case, dispatches it once and returns Unit.
 */
package com.norvezo.syvivik.activity.hardware;

import com.norvezo.syvivik.viewmodel.configuration.ConfigCancelEvent;
import com.norvezo.syvivik.viewmodel.configuration.ConfigConfirmEvent;
import com.norvezo.syvivik.viewmodel.configuration.ConfigDismissEvent;
import com.norvezo.syvivik.viewmodel.configuration.ConfigOtherEvent;
import com.norvezo.syvivik.viewmodel.configuration.ConfigResetEvent;
import com.norvezo.syvivik.viewmodel.configuration.ConfigSaveEvent;
import com.norvezo.syvivik.viewmodel.configuration.ConfigToggleEvent;
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher;

import kotlin.Unit;

// Shared lambda class: caseIndex selects which event is dispatched to the view model.
public final class ConfigDispatchAction implements kotlin.jvm.functions.Function0 {
    /**
     * Fixed at construction; values 0 to 6 pick a specific event, and any other value, negatives
     * included, falls to the default branch.
     */
    public final int caseIndex;
    public final ConfigurationDispatcher configViewModel;

    public ConfigDispatchAction(ConfigurationDispatcher configurationViewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.configViewModel = configurationViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Cases 0 and 3 both build a new ConfigToggleEvent with the same arguments, while the
        // other cases reuse a shared INSTANCE, so only the toggle cases allocate on each call.
        switch (caseIndex) {
            case 0:
                ConfigToggleEvent toggleEvent = new ConfigToggleEvent(false, 1, null);
                configViewModel.dispatch(toggleEvent);
                return Unit.INSTANCE;
            case 1:
                ConfigSaveEvent saveEvent = ConfigSaveEvent.INSTANCE;
                configViewModel.dispatch(saveEvent);
                return Unit.INSTANCE;
            case 2:
                ConfigResetEvent resetEvent = ConfigResetEvent.INSTANCE;
                configViewModel.dispatch(resetEvent);
                return Unit.INSTANCE;
            case 3:
                ConfigToggleEvent toggleEvent2 = new ConfigToggleEvent(false, 1, null);
                configViewModel.dispatch(toggleEvent2);
                return Unit.INSTANCE;
            case 4:
                ConfigCancelEvent cancelEvent = ConfigCancelEvent.INSTANCE;
                configViewModel.dispatch(cancelEvent);
                return Unit.INSTANCE;
            case 5:
                ConfigConfirmEvent confirmEvent = ConfigConfirmEvent.INSTANCE;
                configViewModel.dispatch(confirmEvent);
                return Unit.INSTANCE;
            case 6:
                ConfigDismissEvent dismissEvent = ConfigDismissEvent.INSTANCE;
                configViewModel.dispatch(dismissEvent);
                return Unit.INSTANCE;
            // Reached for caseIndex 7 or higher and for negative values, so for example caseIndex
            // 9 dispatches ConfigOtherEvent.
            default:
                ConfigOtherEvent otherEvent = ConfigOtherEvent.INSTANCE;
                configViewModel.dispatch(otherEvent);
                return Unit.INSTANCE;
        }
    }
}
