/*
 * Turns a selected option into an OptionFieldAction field update on the view model, passing the
 * option's selection id wrapped by SelectedIdentifier.
 */
package com.norvezo.syvivik.composable;

import com.norvezo.domain.ISelectOption;
import com.norvezo.syvivik.viewmodel.MeterReadingFieldModifier;
import com.norvezo.syvivik.viewmodel.OptionFieldAction;
import com.norvezo.syvivik.viewmodel.SelectedIdentifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OptionFieldHandler implements Function1 {
    public final MeterReadingFieldModifier viewModel;

    public OptionFieldHandler(MeterReadingFieldModifier meterReadingFieldModifier) {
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
        OptionFieldAction optionFieldAction = OptionFieldAction.INSTANCE;
        // A null option is allowed here: it sends null into SelectedIdentifier.constructor_impl
        // instead of calling getSelectionId.
        String constructor_impl = SelectedIdentifier.constructor_impl(iSelectOption != null ? iSelectOption.getSelectionId() : null);
        this.viewModel.synchronouslyModifyField_qcMW0EA(optionFieldAction, constructor_impl);
    }
}
