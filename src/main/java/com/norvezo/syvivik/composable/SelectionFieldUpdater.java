/*
 * Maps a chosen select option to its selection id and writes it synchronously into the view
 * model's SelectionField. A null option writes a SelectionValue built from null.
 */
package com.norvezo.syvivik.composable;

import com.norvezo.domain.ISelectOption;
import com.norvezo.syvivik.viewmodel.FieldEditingViewModel;
import com.norvezo.syvivik.viewmodel.SelectionField;
import com.norvezo.syvivik.viewmodel.SelectionValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectionFieldUpdater implements Function1 {
    public final FieldEditingViewModel viewModel;

    @Override
    public Object invoke(Object p1) {
        invoke((ISelectOption) p1);
        return Unit.INSTANCE;
    }

    public final void invoke(ISelectOption it) {
        // The null check guards only the option itself. A non-null option passes whatever
        // getSelectionId returns.
        this.viewModel.synchronouslyModifyField_qcMW0EA(SelectionField.INSTANCE, SelectionValue.constructor_impl(it != null ? it.getSelectionId() : null));
    }

    public SelectionFieldUpdater(FieldEditingViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
