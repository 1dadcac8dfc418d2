/*
 * Adapts a view model to a no-argument Kotlin callback whose invoke returns the result of a static
 * RdcActivity handler called with that view model.
 */
package com.norvezo.reader.rdc.activity;

import com.norvezo.reader.rdc.viewmodel.RdcViewModel;

import kotlin.jvm.functions.Function0;

/* No-argument callback; classId selects which activity handler runs. */
public final class RdcSupplierAdapter implements Function0 {
    public final int classId;
    public final RdcViewModel viewModel;

    public RdcSupplierAdapter(RdcViewModel rdcViewModel, int i) {
        classId = i;
        viewModel = rdcViewModel;
    }

    @Override
    public final Object invoke() {
        // Only id 0 saves; every other id retries.
        switch (classId) {
            case 0:
                return RdcActivity.broadcastSaveAction(viewModel);
            default:
                return RdcActivity.onRetryRequested(viewModel);
        }
    }
}
