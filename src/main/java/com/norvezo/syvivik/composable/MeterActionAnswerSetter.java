/*
 * Builds a no-argument callback that, each time it runs, writes one fixed answer for one boolean
 * meter action through the view model's synchronous update, keyed by that action's id. The
 * selector given to the constructor fixes which answer is written, and the same action id is read
 * fresh from the meter action on every call.
 */
package com.norvezo.syvivik.composable;

import com.norvezo.syvivik.state.MeterActionsState;
import com.norvezo.syvivik.viewmodel.SyviVikViewModelContract;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MeterActionAnswerSetter implements Function0 {
    // Selects the answer: 0 = Yes, 1 = No, anything else = UnableToVerify
    public final int classId;
    public final SyviVikViewModelContract viewModel;
    public final MeterActionsState.BooleanMeterAction2 meterAction;

    public MeterActionAnswerSetter(SyviVikViewModelContract viewModelContract, MeterActionsState.BooleanMeterAction2 booleanMeterAction2, int i) {
        this.classId = i;
        this.viewModel = viewModelContract;
        this.meterAction = booleanMeterAction2;
    }

    @Override
    public final Object invoke() {
        // Any selector other than 0 or 1, for example 2 or -1, falls to the default and records
        // UnableToVerify. Each branch returns Unit because the callback type must produce a
        // result.
        switch (this.classId) {
            case 0:
                this.viewModel.synchronouslyModifyMeterActionAnswer(this.meterAction.getActiondId(), MeterActionsState.YesNoUnableToVerify.Yes);
                return Unit.INSTANCE;
            case 1:
                this.viewModel.synchronouslyModifyMeterActionAnswer(this.meterAction.getActiondId(), MeterActionsState.YesNoUnableToVerify.No);
                return Unit.INSTANCE;
            default:
                this.viewModel.synchronouslyModifyMeterActionAnswer(this.meterAction.getActiondId(), MeterActionsState.YesNoUnableToVerify.UnableToVerify);
                return Unit.INSTANCE;
        }
    }
}
