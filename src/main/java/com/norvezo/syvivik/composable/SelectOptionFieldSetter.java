/*
 * Stores a chosen select option as the property type of an asset by passing its selection id,
 * wrapped by SelectedIdentifier.constructor_impl, to the actions object.
 */
package com.norvezo.syvivik.composable;

import com.norvezo.syvivik.viewmodel.SyviVikField;

import com.norvezo.domain.ISelectOption;
import com.norvezo.syvivik.viewmodel.SyviVikActions;
import com.norvezo.syvivik.viewmodel.SelectedIdentifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectOptionFieldSetter implements Function1 {
    public final SyviVikActions viewModel;

    @Override
    public Object invoke(Object obj) {
        // Casts to ISelectOption, which a null argument passes, then returns Unit.
        invoke((ISelectOption) obj);
        return Unit.INSTANCE;
    }

    public SelectOptionFieldSetter(SyviVikActions syviVikActions) {
        this.viewModel = syviVikActions;
    }

    public final void invoke(ISelectOption option) {
        // A null option still triggers the update with a null id, so a missing choice is sent on
        // rather than skipped.
        this.viewModel.synchronouslyModifyField_qcMW0EA_7(SyviVikField.AssetField.PropertyType.INSTANCE, SelectedIdentifier.constructor_impl(option != null ? option.getSelectionId() : null));
    }
}
