/*
 * Zero-argument callback that records a fixed answer for one boolean meter action on the
 * controller. It reads the action's id and passes it to synchronouslyModifyMeterActionAnswer
 * together with Yes, No or UnableToVerify, chosen by the variant fixed at construction. Each call
 * returns Unit.
 */
package com.norvezo.syvivik.composable;

import com.norvezo.syvivik.state.MeterActionsState;
import com.norvezo.syvivik.viewmodel.MeterReadingController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MeterActionAnswerAction implements Function0 {
    // Selects which answer is recorded.
    public final int variant;
    public final MeterReadingController $viewModel;
    public final MeterActionsState.BooleanAction $action;

    public MeterActionAnswerAction(MeterReadingController meterReadingController, MeterActionsState.BooleanAction booleanAction, int variant) {
        this.variant = variant;
        this.$viewModel = meterReadingController;
        this.$action = booleanAction;
    }

    @Override
    public final Object invoke() {
        // Variant 0 records Yes and 1 records No; every other value, including negatives such as
        // -1, falls to the default and records UnableToVerify.
        switch (this.variant) {
            case 0: {
                // The id is read from the action each time the callback runs, not stored at
                // construction.
                int actiondId = this.$action.getActiondId();
                MeterActionsState.YesNoUnableToVerify verify = MeterActionsState.YesNoUnableToVerify.Yes;
                this.$viewModel.synchronouslyModifyMeterActionAnswer(actiondId, verify);
                return Unit.INSTANCE;
            }
            case 1: {
                int actiondId = this.$action.getActiondId();
                MeterActionsState.YesNoUnableToVerify verify = MeterActionsState.YesNoUnableToVerify.No;
                this.$viewModel.synchronouslyModifyMeterActionAnswer(actiondId, verify);
                return Unit.INSTANCE;
            }
            default: {
                int actiondId = this.$action.getActiondId();
                MeterActionsState.YesNoUnableToVerify verify = MeterActionsState.YesNoUnableToVerify.UnableToVerify;
                this.$viewModel.synchronouslyModifyMeterActionAnswer(actiondId, verify);
                return Unit.INSTANCE;
            }
        }
    }
}
