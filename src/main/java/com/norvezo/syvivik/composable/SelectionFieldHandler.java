/*
 * Has the same shape as OptionFieldHandler but targets PipeTypeField and calls
 * synchronouslyModifyField_qcMW0EA_9 with the selection id wrapped by SelectedIdentifier.
 */
package com.norvezo.syvivik.composable;

import com.norvezo.domain.ISelectOption;
import com.norvezo.syvivik.viewmodel.MeterReadingFieldModifier;
import com.norvezo.syvivik.viewmodel.PipeTypeField;
import com.norvezo.syvivik.viewmodel.SelectedIdentifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectionFieldHandler implements Function1 {
    public final MeterReadingFieldModifier viewModel;

    public SelectionFieldHandler(MeterReadingFieldModifier meterReadingFieldModifier) {
        this.viewModel = meterReadingFieldModifier;
    }

    @Override
    public Object invoke(Object obj) {
        // Casts the argument to ISelectOption, so any other non-null type throws
        // ClassCastException.
        invoke((ISelectOption) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(ISelectOption iSelectOption) {
        PipeTypeField pipeTypeField = PipeTypeField.INSTANCE;
        // A null option is allowed here: it sends null into SelectedIdentifier.constructor_impl
        // instead of calling getSelectionId.
        String constructor_impl = SelectedIdentifier.constructor_impl(iSelectOption != null ? iSelectOption.getSelectionId() : null);
        this.viewModel.synchronouslyModifyField_qcMW0EA_9(pipeTypeField, constructor_impl);
    }
}
