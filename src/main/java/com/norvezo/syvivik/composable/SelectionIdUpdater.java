package com.norvezo.syvivik.composable;

import com.norvezo.syvivik.viewmodel.SyviVikField;

import com.norvezo.domain.ISelectOption;
import com.norvezo.syvivik.viewmodel.FieldValue;
import com.norvezo.syvivik.viewmodel.MeterReadingFieldModifier;

/**
 * Writes the chosen option's selection id into SyviVikField.AssetField.OccupierStatus synchronously. A null option
 * stores a null id, which clears the field.
 */
public final class SelectionIdUpdater implements kotlin.jvm.functions.Function1 {
    public final MeterReadingFieldModifier viewModel;

    public SelectionIdUpdater(MeterReadingFieldModifier meterReadingFieldModifier) {
        this.viewModel = meterReadingFieldModifier;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((ISelectOption) obj);
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(final ISelectOption iSelectOption) {
        this.viewModel.synchronouslyModifyField_qcMW0EA_8(SyviVikField.AssetField.OccupierStatus.INSTANCE, FieldValue.constructor_impl(iSelectOption != null ? iSelectOption.getSelectionId() : null));
    }
}
