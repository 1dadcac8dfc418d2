/*
 * Adapts a two-argument call, a Composer plus an int, into one of three RdcActivity content
 * functions. Each of them receives the captured read value and view model. The selector fixed at
 * construction decides which function runs.
 */
package com.norvezo.reader.rdc.activity;

import androidx.compose.runtime.Composer;

import com.norvezo.reader.rdc.viewmodel.RdcViewModel;
import com.norvezo.reader.rdc.viewmodel.ReadState;

import kotlin.jvm.functions.Function2;

public final class RdcComposeContent implements Function2 {
    // Selects which of the merged lambda bodies invoke runs.
    public final int selector;
    public final ReadState.Value readValue;
    public final RdcViewModel viewModel;

    public RdcComposeContent(ReadState.Value value, RdcViewModel rdcViewModel, int i) {
        this.selector = i;
        this.readValue = value;
        this.viewModel = rdcViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.selector) {
            case 0:
                // obj must be a Composer and obj2 a boxed Integer, or a ClassCastException is
                // thrown. A null obj2 throws NullPointerException when it is unboxed.
                return RdcActivity.readValueHeader(this.readValue, this.viewModel, (Composer)obj, ((Integer)obj2).intValue());
            case 1:
                return RdcActivity.readValueBody(this.readValue, this.viewModel, (Composer)obj, ((Integer)obj2).intValue());
            // Any selector other than 0 or 1, including negative ones, renders the footer.
            default:
                return RdcActivity.readValueFooter(this.readValue, this.viewModel, (Composer)obj, ((Integer)obj2).intValue());
        }
    }
}
