/*
 * Forwards edited text into the register index field of one register, identified through its
 * RegisterDimension, on the meter reading controller.
 */
package com.norvezo.syvivik.composable;

import com.norvezo.syvivik.viewmodel.SyviVikField;

import com.norvezo.syvivik.domain.formdata.RegisterDimension;
import com.norvezo.syvivik.viewmodel.MeterReadingController;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RegisterTextHandler implements Function1 {
    public final MeterReadingController viewModel;
    public final RegisterDimension identifierProvider;

    public RegisterTextHandler(MeterReadingController meterReadingController, RegisterDimension registerDimension) {
        this.viewModel = meterReadingController;
        this.identifierProvider = registerDimension;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((String) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(String str) {
        // The identifier is read on each call rather than at construction.
        int identifier = this.identifierProvider.getIdentifier();
        SyviVikField.RegisterIndex registerField = SyviVikField.RegisterIndex.INSTANCE;
        // Null text is sent as an empty string, so synchronouslyModifyRegister never receives null
        // from here.
        if (str == null) {
            str = "";
        }
        this.viewModel.synchronouslyModifyRegister(identifier, registerField, str);
    }
}
