/*
 * Writes a chosen select option into the view model's meter location field, synchronously,
 * whenever the callback fires.
 */
package com.norvezo.syvivik.composable;

import com.norvezo.syvivik.viewmodel.SyviVikField;

import com.norvezo.domain.ISelectOption;

import com.norvezo.syvivik.viewmodel.MeterReadingFieldModifier;
import com.norvezo.syvivik.viewmodel.SelectedIdentifier;

public final class SelectOptionFieldUpdater implements kotlin.jvm.functions.Function1 {
    public final MeterReadingFieldModifier $viewModel;

    public SelectOptionFieldUpdater(MeterReadingFieldModifier meterReadingFieldModifier) {
        this.$viewModel = meterReadingFieldModifier;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((ISelectOption) obj);
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(ISelectOption option) {
        SyviVikField.AssetField.MeterLocation meterLocationField = SyviVikField.AssetField.MeterLocation.INSTANCE;
        // A null option still reaches the view model as an identifier built from null, so a
        // cleared choice is sent rather than ignored.
        String selectedId = SelectedIdentifier.constructor_impl(option != null ? option.getSelectionId() : null);
        this.$viewModel.synchronouslyModifyField_qcMW0EA_4(meterLocationField, selectedId);
    }
}
