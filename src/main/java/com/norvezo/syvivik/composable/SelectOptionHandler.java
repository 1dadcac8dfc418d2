/*
 * Writes a selected option's id, converted through constructor_impl, into PipeTypeField through
 * synchronouslyModifyOptionField, and returns Unit when invoked as a generic Function1.
 */
package com.norvezo.syvivik.composable;

import com.norvezo.domain.ISelectOption;

public final class SelectOptionHandler implements kotlin.jvm.functions.Function1 {
    public final com.norvezo.syvivik.viewmodel.SyviVikFieldActions viewModel;

    public SelectOptionHandler(com.norvezo.syvivik.viewmodel.SyviVikFieldActions syviVikFieldActions) {
        this.viewModel = syviVikFieldActions;
    }

    @Override
    public Object invoke(Object obj) {
        // The generic entry casts its argument to ISelectOption, so any other type throws
        // ClassCastException, while null passes through to the typed overload.
        invoke((ISelectOption) obj);
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(ISelectOption iSelectOption) {
        com.norvezo.syvivik.viewmodel.PipeTypeField pipeTypeField = com.norvezo.syvivik.viewmodel.PipeTypeField.INSTANCE;
        viewModel.synchronouslyModifyOptionField(pipeTypeField, com.norvezo.syvivik.viewmodel.IdentifierConvertersKt.constructor_impl(iSelectOption != null ? iSelectOption.getSelectionId() : null));
    }
}
