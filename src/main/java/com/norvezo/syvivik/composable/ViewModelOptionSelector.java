/*
 * Callback for an option picker that writes the chosen option's selection id into the MeterSize
 * asset field through the field-actions object.
 */
package com.norvezo.syvivik.composable;

import com.norvezo.syvivik.viewmodel.SyviVikField;

import com.norvezo.domain.ISelectOption;
import com.norvezo.syvivik.viewmodel.IdentifierConvertersKt;
import com.norvezo.syvivik.viewmodel.SyviVikFieldActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewModelOptionSelector implements Function1 {
    public final SyviVikFieldActions viewModel;

    public ViewModelOptionSelector(SyviVikFieldActions syviVikFieldActions) {
        this.viewModel = syviVikFieldActions;
    }

    @Override
    public Object invoke(Object iSelectOption) {
        invoke((ISelectOption) iSelectOption);
        return Unit.INSTANCE;
    }

    public final void invoke(ISelectOption it) {
        SyviVikFieldActions syviVikFieldActions = this.viewModel;
        SyviVikField.AssetField.MeterSize meterSizeField = SyviVikField.AssetField.MeterSize.INSTANCE;
        // A null option still triggers the modify call, with null given to constructor_impl in
        // place of a selection id.
        syviVikFieldActions.synchronouslyModifyField_qcMW0EA_7(meterSizeField,
                IdentifierConvertersKt.constructor_impl(it != null ? it.getSelectionId() : null));
    }
}
