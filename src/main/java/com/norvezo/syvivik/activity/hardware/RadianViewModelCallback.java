/*
 * Adapts two RadianConfigurationViewModel handlers to one-argument callbacks. Kind 0 passes a
 * RadioError to the radio error handler, and any other kind passes a ConfigurationType to
 * onConfigurationSelected. An argument of the wrong type for the kind fails with
 * ClassCastException when invoked.
 */
package com.norvezo.syvivik.activity.hardware;

import com.norvezo.domain.wirelessreading.RadioError;
import com.norvezo.syvivik.viewmodel.injected.ConfigurationType;

import kotlin.jvm.functions.Function1;

public final class RadianViewModelCallback implements Function1 {
    public final int kind;
    public final RadianConfigurationViewModel viewModel;

    public RadianViewModelCallback(RadianConfigurationViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o) {
        int kind = this.kind;
        RadianConfigurationViewModel viewModel = this.viewModel;
        switch (kind) {
            case 0:
                // Each handler's own return value is handed back as is, not replaced by Unit.
                return RadianConfigurationViewModel$3$1$1.onRadioError(viewModel, (RadioError) o);
            default:
                return RadianConfigurationViewModel.onConfigurationSelected(viewModel, (ConfigurationType) o);
        }
    }
}
