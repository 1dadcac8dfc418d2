/*
 * Turns a selected option into an UpdateMeterLocation action and dispatches it to the captured
 * ConfigurationDispatcher. The Object bridge casts its argument, delegates to the typed invoke and
 * returns Unit.
 */
package com.norvezo.syvivik.activity.hardware;

import com.norvezo.domain.ISelectOption;
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher;
import com.norvezo.syvivik.viewmodel.configuration.UpdateMeterLocation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class HardwareSelectionHandler implements Function1 {

    @Override
    public Object invoke(Object c) {
        invoke((ISelectOption) c);
        return Unit.INSTANCE;
    }

    public final void invoke(final ISelectOption hardware) {
        final String hardwareId = (hardware != null) ? hardware.getSelectionId() : null;
        // A null option, a null id or a non-integer id all produce a null id; for example, "12"
        // gives 12 but "12a" gives null, and the action is dispatched in every case.
        final Integer rawHardwareId = (hardwareId != null) ? StringsKt.toIntOrNull(hardwareId) : null;
        final UpdateMeterLocation action = new UpdateMeterLocation(rawHardwareId);
        this.viewModel.dispatch(action);
    }

    public final ConfigurationDispatcher viewModel;

    public HardwareSelectionHandler(final ConfigurationDispatcher viewModel) {
        this.viewModel = viewModel;
    }
}
