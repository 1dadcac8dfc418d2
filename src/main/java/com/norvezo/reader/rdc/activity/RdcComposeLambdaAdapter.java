/*
 * Wraps an error state and a view model as Compose content taking a Composer and an int. invoke
 * casts both arguments and forwards them, with the stored state and model, to one of three static
 * RdcActivity renderers.
 */
package com.norvezo.reader.rdc.activity;

import androidx.compose.runtime.Composer;

import com.norvezo.reader.rdc.viewmodel.RdcViewModel;
import com.norvezo.reader.rdc.viewmodel.ViewState;

import kotlin.jvm.functions.Function2;

/* Composable content for the error state; classId selects which part is rendered. */
public final class RdcComposeLambdaAdapter implements Function2 {
    public final int classId;
    public final ViewState.ErrorState errorState;
    public final RdcViewModel viewModel;

    public RdcComposeLambdaAdapter(ViewState.ErrorState errorState, RdcViewModel rdcViewModel, int i) {
        classId = i;
        this.errorState = errorState;
        viewModel = rdcViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // Ids 0 and 1 pick the surface and body renderers; any other id, not only 2, falls through
        // to the theme renderer.
        switch (classId) {
            case 0:
                return RdcActivity.internalErrorSurface(errorState, viewModel, composer, intValue);
            case 1:
                return RdcActivity.internalErrorBody(errorState, viewModel, composer, intValue);
            default:
                return RdcActivity.internalErrorTheme(errorState, viewModel, composer, intValue);
        }
    }
}
