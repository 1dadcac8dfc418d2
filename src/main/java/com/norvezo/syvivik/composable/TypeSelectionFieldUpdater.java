/*
 * Maps a chosen select option to its selection id and writes it synchronously into the view
 * model's TypeSelectionField. A null option writes a SelectionValue built from null.
 */
package com.norvezo.syvivik.composable;

import com.norvezo.domain.ISelectOption;
import com.norvezo.syvivik.viewmodel.FieldEditingViewModel;
import com.norvezo.syvivik.viewmodel.SelectionValue;
import com.norvezo.syvivik.viewmodel.TypeSelectionField;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TypeSelectionFieldUpdater implements Function1 {
    public final FieldEditingViewModel viewModel;

    @Override
    public Object invoke(Object p1) {
        invoke((ISelectOption) p1);
        return Unit.INSTANCE;
    }

    public final void invoke(ISelectOption it) {
        // Same rule as SelectionFieldUpdater except for the target field, TypeSelectionField
        // instead of SelectionField.
        this.viewModel.synchronouslyModifyField_qcMW0EA(TypeSelectionField.INSTANCE, SelectionValue.constructor_impl(it != null ? it.getSelectionId() : null));
    }

    public TypeSelectionFieldUpdater(FieldEditingViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
