/*
 * Adapts a one-argument selection callback to the view model. The untyped invoke casts its
 * argument and delegates to the typed invoke, which does the write and then lets the untyped one
 * return Unit.
 */
package com.norvezo.syvivik.composable;

import com.norvezo.syvivik.viewmodel.SyviVikField;

import com.norvezo.domain.ISelectOption;
import com.norvezo.syvivik.viewmodel.MeterReadingFieldModifier;
import com.norvezo.syvivik.viewmodel.SelectedIdentifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Selection callback that writes the chosen option's id into SyviVikField.AssetField.MeterFormat on the captured view
 * model.
 */
public final class MeterSelectionHandler implements Function1 {
    public final MeterReadingFieldModifier $viewModel;

    @Override
    public Object invoke(Object o) {
        // A non-ISelectOption argument fails the cast with ClassCastException, while null passes
        // the cast.
        invoke((ISelectOption) o);
        return Unit.INSTANCE;
    }

    public final void invoke(ISelectOption iSelectOption) {
        SyviVikField.AssetField.MeterFormat meterFormatField = SyviVikField.AssetField.MeterFormat.INSTANCE;
        // A null option is not rejected: null is handed to constructor_impl and the result is
        // written the same way as a real id.
        String selectedId = SelectedIdentifier.constructor_impl(iSelectOption != null ? iSelectOption.getSelectionId() : null);
        this.$viewModel.synchronouslyModifyField_qcMW0EA_3(meterFormatField, selectedId);
    }

    public MeterSelectionHandler(MeterReadingFieldModifier meterReadingFieldModifier) {
        this.$viewModel = meterReadingFieldModifier;
    }
}
