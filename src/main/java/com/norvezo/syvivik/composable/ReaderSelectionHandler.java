/*
 * Writes a chosen select option's selection id into the controller's MeterLocationType asset field
 * through a synchronous field update.
 */
package com.norvezo.syvivik.composable;

import com.norvezo.syvivik.viewmodel.SyviVikField;

import com.norvezo.domain.ISelectOption;

import com.norvezo.syvivik.viewmodel.IdentifierConvertersKt;
import com.norvezo.syvivik.viewmodel.SyviVikFieldActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReaderSelectionHandler implements Function1<ISelectOption, Unit> {

    public final SyviVikFieldActions viewModel;

    public ReaderSelectionHandler(SyviVikFieldActions viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(ISelectOption item) {
        var key = SyviVikField.AssetField.MeterLocationType.INSTANCE;
        // A null option passes null to constructor_impl instead of throwing here, so a field write
        // is still issued.
        var value = IdentifierConvertersKt.constructor_impl(item != null ? item.getSelectionId() : null);
        viewModel.synchronouslyModifyField_qcMW0EA_5(key, value);
        return Unit.INSTANCE;
    }
}
