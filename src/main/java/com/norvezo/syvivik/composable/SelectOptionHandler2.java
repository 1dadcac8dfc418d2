/*
 * Handles a selection by writing the chosen option's selection id into the OccupierStatus asset
 * field through SyviVikFieldActions, synchronously.
 */
package com.norvezo.syvivik.composable;

import com.norvezo.syvivik.viewmodel.SyviVikField;

import com.norvezo.domain.ISelectOption;
import com.norvezo.syvivik.viewmodel.IdentifierConvertersKt;
import com.norvezo.syvivik.viewmodel.SyviVikFieldActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectOptionHandler2 implements Function1 {
    public final SyviVikFieldActions viewModel;

    public SelectOptionHandler2(SyviVikFieldActions syviVikFieldActions) {
        this.viewModel = syviVikFieldActions;
    }

    @Override
    public Object invoke(Object option) {
        // The generic Function1 entry casts to ISelectOption, so any other argument type throws;
        // it returns Unit.
        invoke((ISelectOption) option);
        return Unit.INSTANCE;
    }

    public final void invoke(ISelectOption option) {
        SyviVikFieldActions syviVikFieldActions = this.viewModel;
        // A null option is not special-cased: its null id still goes through constructor_impl to
        // the same field update.
        String fieldId = option != null ? option.getSelectionId() : null;
        syviVikFieldActions.synchronouslyModifyField_qcMW0EA_8(SyviVikField.AssetField.OccupierStatus.INSTANCE, IdentifierConvertersKt.constructor_impl(fieldId));
    }
}
