/*
 * Gives a click handler that sends one fixed intention to the view model. Id 0 sends the
 * error-acknowledgement intention and any other id sends the save-survey intention.
 */
package com.norvezo.reader.rdc.activity;

import com.norvezo.reader.rdc.viewmodel.ErrorAcknowledgementIntention;
import com.norvezo.reader.rdc.viewmodel.RdcViewModel;
import com.norvezo.reader.rdc.viewmodel.SaveSurveyIntention;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewModelBroadcastAction implements Function0 {
    /**
     * Fixed at construction; only 0 is treated specially.
     */
    public final int actionId;
    public final RdcViewModel viewModel;

    public ViewModelBroadcastAction(RdcViewModel viewModel, int actionId) {
        this.actionId = actionId;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        final RdcViewModel viewModel = this.viewModel;
        switch (this.actionId) {
            case 0:
                final ErrorAcknowledgementIntention intention0 = ErrorAcknowledgementIntention.INSTANCE;
                viewModel.broadcast(intention0);
                return Unit.INSTANCE;
            // Any id other than 0, negative ones included, triggers a survey save.
            default:
                final SaveSurveyIntention intention1 = SaveSurveyIntention.INSTANCE;
                viewModel.broadcast(intention1);
                return Unit.INSTANCE;
        }
    }
}
