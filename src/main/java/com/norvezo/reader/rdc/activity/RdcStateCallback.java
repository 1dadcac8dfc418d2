/*
 * Adapts a view model to a one-argument Kotlin callback. invoke casts the argument to the type the
 * chosen handler expects and passes it, with the stored view model, to a static RdcActivity
 * method.
 */
package com.norvezo.reader.rdc.activity;

import com.norvezo.reader.rdc.viewmodel.FieldState;
import com.norvezo.reader.rdc.viewmodel.RdcUserIntention;
import com.norvezo.reader.rdc.viewmodel.RdcViewModel;

import kotlin.jvm.functions.Function1;

/* Single-argument callback; classId selects which activity handler runs. */
public final class RdcStateCallback implements Function1 {
    public final int classId;
    public final RdcViewModel viewModel;

    public RdcStateCallback(RdcViewModel rdcViewModel, int i) {
        classId = i;
        viewModel = rdcViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Id 0 casts to LocationState and every other id casts to RdcUserIntention, so an argument
        // of the wrong type throws ClassCastException.
        switch (classId) {
            case 0:
                return RdcActivity.requestGps(viewModel, (FieldState.LocationState) obj);
            default:
                return RdcActivity.broadcastSurveyAction(viewModel, (RdcUserIntention) obj);
        }
    }
}
