/*
 * No-argument callback that records one answer for a single meter action through the controller's
 * synchronous modify call, keyed by the action's id. The answer comes from the variant fixed at
 * construction: 0 gives Yes, 1 gives No and any other value gives UnableToVerify.
 */
package com.norvezo.syvivik.composable;

import com.norvezo.syvivik.state.MeterActionsState;
import com.norvezo.syvivik.viewmodel.SyviVikController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MeterActionAnswerDispatcher implements Function0 {
    public final int variant;
    public final SyviVikController viewModel;
    public final MeterActionsState.MeterAction action;

    public MeterActionAnswerDispatcher(SyviVikController syviVikController, MeterActionsState.MeterAction meterAction, int i) {
        this.variant = i;
        this.viewModel = syviVikController;
        this.action = meterAction;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.viewModel.synchronouslyModifyMeterActionAnswer(this.action.getActiondId(), MeterActionsState.YesNoUnableToVerify.Yes);
                return Unit.INSTANCE;
            case 1:
                this.viewModel.synchronouslyModifyMeterActionAnswer(this.action.getActiondId(), MeterActionsState.YesNoUnableToVerify.No);
                return Unit.INSTANCE;
            // Every variant above 1, and any negative one, lands here.
            default:
                this.viewModel.synchronouslyModifyMeterActionAnswer(this.action.getActiondId(), MeterActionsState.YesNoUnableToVerify.UnableToVerify);
                return Unit.INSTANCE;
        }
    }
}
