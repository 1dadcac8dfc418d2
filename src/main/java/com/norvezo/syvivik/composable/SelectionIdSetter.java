/*
 * Handles the choice of an option by writing that option's selection id into the PropertyType
 * asset field of the captured SyviVikFieldActions.
 */
package com.norvezo.syvivik.composable;

import com.norvezo.syvivik.viewmodel.SyviVikField;

import com.norvezo.domain.ISelectOption;
import com.norvezo.syvivik.viewmodel.IdentifierConvertersKt;
import com.norvezo.syvivik.viewmodel.SyviVikFieldActions;
import kotlin.Unit;

public final class SelectionIdSetter implements kotlin.jvm.functions.Function1 {
    public final SyviVikFieldActions viewModel;

    public SelectionIdSetter(SyviVikFieldActions syviVikFieldActions) {
        this.viewModel = syviVikFieldActions;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((ISelectOption) obj);
        return Unit.INSTANCE;
    }

    /**
     * A null option is not skipped. It passes a null id into
     * IdentifierConvertersKt.constructor_impl, and the field is still written, so every invocation
     * causes one modification.
     */
    public final void invoke(ISelectOption iSelectOption) {
        SyviVikField.AssetField.PropertyType field = SyviVikField.AssetField.PropertyType.INSTANCE;
        String selectionId = IdentifierConvertersKt.constructor_impl(iSelectOption != null ? iSelectOption.getSelectionId() : null);
        SyviVikFieldActions syviVikFieldActions = this.viewModel;
        syviVikFieldActions.synchronouslyModifyField_qcMW0EA(field, selectionId);
    }
}
