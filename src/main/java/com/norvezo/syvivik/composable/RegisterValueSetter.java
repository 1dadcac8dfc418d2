/*
 * Sends text typed for one register dimension to the view model as a synchronous register change,
 * keyed by the dimension's identifier and the RegisterIndex field.
 */
package com.norvezo.syvivik.composable;

import com.norvezo.syvivik.viewmodel.SyviVikField;

import com.norvezo.syvivik.viewmodel.SyviVikViewModelContract;
import com.norvezo.syvivik.domain.formdata.RegisterDimension;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RegisterValueSetter implements Function1 {
    public final SyviVikViewModelContract viewModel;
    public final RegisterDimension field;

    public RegisterValueSetter(SyviVikViewModelContract viewModel, RegisterDimension field) {
        this.viewModel = viewModel;
        this.field = field;
    }

    @Override
    public Object invoke(Object text) {
        // The Object overload casts to String, so any non-String argument throws
        // ClassCastException. It returns Unit after delegating to the typed overload.
        invoke((String) text);
        return Unit.INSTANCE;
    }

    public final void invoke(String text) {
        int identifier = this.field.getIdentifier();
        SyviVikField.RegisterIndex registerIndexField = SyviVikField.RegisterIndex.INSTANCE;
        // Null text is sent as an empty string, so this path never passes null to
        // synchronouslyModifyRegister.
        String value = text == null ? "" : text;
        this.viewModel.synchronouslyModifyRegister(identifier, registerIndexField, value);
    }
}
