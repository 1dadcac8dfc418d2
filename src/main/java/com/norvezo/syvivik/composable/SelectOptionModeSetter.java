/*
 * Turns a picked select option into a location-type field edit on the view model, acting as a
 * one-argument callback.
 */
package com.norvezo.syvivik.composable;

import com.norvezo.syvivik.viewmodel.SyviVikField;

import com.norvezo.domain.ISelectOption;
import com.norvezo.syvivik.viewmodel.SyviVikActions;
import com.norvezo.syvivik.viewmodel.SelectedIdentifier;
import functions.ValueCallback;

import kotlin.Unit;

/**
 * Stores the picked option's selection id in SyviVikField.AssetField.MeterLocationType on the view model.
 */
public final class SelectOptionModeSetter implements ValueCallback {
    public final SyviVikActions viewModel;

    public SelectOptionModeSetter(SyviVikActions syviVikActions) {
        this.viewModel = syviVikActions;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((ISelectOption) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(ISelectOption iSelectOption) {
        // A null option is not skipped: the edit is still made, with a SelectedIdentifier built
        // from null. This calls synchronouslyModifyField_qcMW0EA, not the _8 variant used by
        // SelectOptionFieldSetter2.
        this.viewModel.synchronouslyModifyField_qcMW0EA(SyviVikField.AssetField.MeterLocationType.INSTANCE, SelectedIdentifier.constructor_impl(iSelectOption != null ? iSelectOption.getSelectionId() : null));
    }
}
