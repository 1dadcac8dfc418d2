/*
 * Handles an option selection by converting its selection id through constructor_impl and writing
 * it into WasteWaterSchemeField with a synchronous field update.
 */
package com.norvezo.syvivik.composable;

import com.norvezo.domain.ISelectOption;

public final class OptionSelectHandler implements kotlin.jvm.functions.Function1 {
    public final com.norvezo.syvivik.viewmodel.SyviVikFieldActions viewModel;

    public OptionSelectHandler(com.norvezo.syvivik.viewmodel.SyviVikFieldActions syviVikFieldActions) {
        this.viewModel = syviVikFieldActions;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((ISelectOption) obj);
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(ISelectOption iSelectOption) {
        com.norvezo.syvivik.viewmodel.WasteWaterSchemeField wasteWaterSchemeField = com.norvezo.syvivik.viewmodel.WasteWaterSchemeField.INSTANCE;
        // A null option still updates the field, passing a null id to constructor_impl rather than
        // skipping the write.
        viewModel.synchronouslyModifyField(wasteWaterSchemeField, com.norvezo.syvivik.viewmodel.IdentifierConvertersKt.constructor_impl(iSelectOption != null ? iSelectOption.getSelectionId() : null));
    }
}
