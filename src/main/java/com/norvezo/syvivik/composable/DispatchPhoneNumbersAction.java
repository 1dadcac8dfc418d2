/*
 * Each call to invoke builds a DialPhoneNumber action from the two phone numbers of the captured
 * RequiredProgressLoggingInformation and hands it to the dispatcher's asynchronouslyDispatch.
 */
package com.norvezo.syvivik.composable;

import com.norvezo.syvivik.viewmodel.SyviVikDispatcher;
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction;

import com.norvezo.syvivik.domain.formdata.RequiredProgressLoggingInformation;
import functions.ActionCallback;
import kotlin.Unit;

public final class DispatchPhoneNumbersAction implements ActionCallback {
    public final RequiredProgressLoggingInformation phoneNumbers;
    public final SyviVikDispatcher viewModel;

    public DispatchPhoneNumbersAction(SyviVikDispatcher viewModel, RequiredProgressLoggingInformation phoneNumbers) {
        this.viewModel = viewModel;
        this.phoneNumbers = phoneNumbers;
    }

    @Override // functions.ActionCallback
    public Object invoke() {
        dispatch();
        return Unit.INSTANCE;
    }

    public final void dispatch() {
        // Both getters are called at dispatch time, not at construction, so each call sends
        // whatever the record returns at that moment.
        this.viewModel.asynchronouslyDispatch(new SyviVikAction.DialPhoneNumber(this.phoneNumbers.getPhoneNumber1(), this.phoneNumbers.getPhoneNumber2()));
    }
}
