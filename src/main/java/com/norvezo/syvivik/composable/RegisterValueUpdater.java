/*
 * Writes edited text into the RegisterIndex field of the register this instance was built for,
 * addressing that register by its identifier.
 */
package com.norvezo.syvivik.composable;

import com.norvezo.syvivik.viewmodel.SyviVikField;

import com.norvezo.syvivik.viewmodel.SyviVikController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import model.RegisterItem;

public final class RegisterValueUpdater implements Function1<String, Unit> {

    public final SyviVikController viewModel;
    public final RegisterItem register;

    public RegisterValueUpdater(SyviVikController viewModel, RegisterItem register) {
        this.viewModel = viewModel;
        this.register = register;
    }

    @Override
    public Unit invoke(String str) {
        var identifier = register.getIdentifier();
        var key = SyviVikField.RegisterIndex.INSTANCE;
        // Null text is stored as an empty string, so the controller never receives null from this
        // callback.
        var value = str != null ? str : "";
        viewModel.synchronouslyModifyRegister(identifier, key, value);
        return Unit.INSTANCE;
    }
}
