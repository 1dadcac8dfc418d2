/*
 * Turns a picked select option into a field edit on the view model, acting as a one-argument
 * callback.
 */
package com.norvezo.syvivik.composable;

import com.norvezo.syvivik.viewmodel.SyviVikField;

import com.norvezo.domain.ISelectOption;
import com.norvezo.syvivik.viewmodel.SyviVikActions;
import com.norvezo.syvivik.viewmodel.SelectedIdentifier;
import functions.ValueCallback;

import kotlin.Unit;

/**
 * Stores the picked option's selection id in SyviVikField.AssetField.MeterLocation on the view model.
 */
public final class SelectOptionFieldSetter2 implements ValueCallback {
    public final SyviVikActions viewModel;

    public SelectOptionFieldSetter2(SyviVikActions syviVikActions) {
        this.viewModel = syviVikActions;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((ISelectOption) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(ISelectOption iSelectOption) {
        // A null option still triggers the edit, with a SelectedIdentifier built from null rather
        // than a skipped call. This class calls the _8 variant of synchronouslyModifyField.
        this.viewModel.synchronouslyModifyField_qcMW0EA_8(SyviVikField.AssetField.MeterLocation.INSTANCE, SelectedIdentifier.constructor_impl(iSelectOption != null ? iSelectOption.getSelectionId() : null));
    }
}
