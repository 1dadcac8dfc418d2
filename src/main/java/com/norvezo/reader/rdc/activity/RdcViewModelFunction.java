/*
 * A one-argument callback that passes the captured view model and its argument to an RdcActivity
 * handler. Selector 0 treats the argument as a GPS location state, and any other selector treats
 * it as the whole UI state.
 */
package com.norvezo.reader.rdc.activity;

import com.norvezo.reader.rdc.viewmodel.FieldState;
import com.norvezo.reader.rdc.viewmodel.RdcViewModel;
import com.norvezo.reader.rdc.viewmodel.RdcUiState;

import kotlin.jvm.functions.Function1;

public final class RdcViewModelFunction implements Function1 {
    // Selects which of the merged lambda bodies invoke runs.
    public final int selector;
    public final RdcViewModel viewModel;

    public RdcViewModelFunction(RdcViewModel rdcViewModel, int i) {
        this.selector = i;
        this.viewModel = rdcViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                // The cast runs before the call. An argument of the wrong type for the chosen
                // selector therefore throws ClassCastException instead of reaching the handler.
                return RdcActivity.onGpsFieldState(this.viewModel, (FieldState.LocationState) obj);
            default:
                return RdcActivity.onUiState(this.viewModel, (RdcUiState) obj);
        }
    }
}
