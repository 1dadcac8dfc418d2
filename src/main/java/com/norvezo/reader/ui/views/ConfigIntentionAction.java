/*
 * Turns a parameterless callback invocation into one configuration intention sent to the meter
 * configuration view model, with the intention picked by the construction-time mode.
 */
package com.norvezo.reader.ui.views;

import com.norvezo.reader.viewmodel.MeterConfigViewModel;

public final class ConfigIntentionAction implements callbacks.ActionCallback {

    public final int mode;
    public final MeterConfigViewModel viewModel;

    public ConfigIntentionAction(MeterConfigViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Mode 0 sends Configure and 1 sends AddMiu; any other value, negatives included, sends
        // ReplaceMeter. Each branch returns Unit so the callback fits a Kotlin-style
        // Unit-returning function.
        switch (mode) {
            case 0:
                viewModel.onIntention(ConfigIntention.Configure);
                return kotlin.Unit.INSTANCE;
            case 1:
                viewModel.onIntention(ConfigIntention.AddMiu);
                return kotlin.Unit.INSTANCE;
            default:
                viewModel.onIntention(ConfigIntention.ReplaceMeter);
                return kotlin.Unit.INSTANCE;
        }
    }
}
