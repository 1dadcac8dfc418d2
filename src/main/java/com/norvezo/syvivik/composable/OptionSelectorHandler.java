/*
 * Callback for an option picker that writes the chosen option's selection id into the MeterFormat
 * asset field through the field-actions object.
 */
package com.norvezo.syvivik.composable;

import com.norvezo.syvivik.viewmodel.SyviVikField;

import com.norvezo.domain.ISelectOption;
import com.norvezo.syvivik.viewmodel.IdentifierConvertersKt;
import com.norvezo.syvivik.viewmodel.SyviVikFieldActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OptionSelectorHandler implements Function1 {
    public final SyviVikFieldActions viewModel;

    public OptionSelectorHandler(SyviVikFieldActions syviVikFieldActions) {
        this.viewModel = syviVikFieldActions;
    }

    @Override
    public Object invoke(Object iSelectOption) {
        invoke((ISelectOption) iSelectOption);
        return Unit.INSTANCE;
    }

    public final void invoke(ISelectOption it) {
        SyviVikFieldActions syviVikFieldActions = this.viewModel;
        SyviVikField.AssetField.MeterFormat meterFormatField = SyviVikField.AssetField.MeterFormat.INSTANCE;
        // A null option does not throw here: null goes to constructor_impl in place of a selection
        // id, and the modify call still runs with that result.
        syviVikFieldActions.synchronouslyModifyField_qcMW0EA_3(meterFormatField,
                IdentifierConvertersKt.constructor_impl(it != null ? it.getSelectionId() : null));
    }
}
