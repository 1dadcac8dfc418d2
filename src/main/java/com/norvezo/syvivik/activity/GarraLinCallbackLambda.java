/*
 * Turns a captured ConfigurationDispatcher into one of five no-argument callbacks, selected by
 * kind. Kinds 0 and 1 delegate to static close and dismiss helpers on GarraLinActivity. The rest
 * build a new SaveHardwareAttributeForm on every call and dispatch it.
 */
package com.norvezo.syvivik.activity;

import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher;
import com.norvezo.syvivik.viewmodel.configuration.SaveHardwareAttributeForm;

import functions.ActionCallback;

import kotlin.Unit;

public final class GarraLinCallbackLambda implements ActionCallback {
    public final int kind;
    public final ConfigurationDispatcher dispatcher;

    public GarraLinCallbackLambda(ConfigurationDispatcher configurationDispatcher, int i) {
        this.kind = i;
        this.dispatcher = configurationDispatcher;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return GarraLinActivity.dispatchCloseAction$lambda$2$lambda$1(this.dispatcher);
            case 1:
                return GarraLinActivity.dispatchDismissAction$lambda$5(this.dispatcher);
            // Kinds 2 and 3 dispatch identical forms made with the three-argument constructor; any
            // value above 3, or below 0, goes to default and dispatches a form built with true.
            case 2:
                SaveHardwareAttributeForm form = new SaveHardwareAttributeForm(false, 1, null);
                this.dispatcher.dispatch(form);
                return Unit.INSTANCE;
            case 3:
                SaveHardwareAttributeForm form2 = new SaveHardwareAttributeForm(false, 1, null);
                this.dispatcher.dispatch(form2);
                return Unit.INSTANCE;
            default:
                SaveHardwareAttributeForm form3 = new SaveHardwareAttributeForm(true);
                this.dispatcher.dispatch(form3);
                return Unit.INSTANCE;
        }
    }
}
