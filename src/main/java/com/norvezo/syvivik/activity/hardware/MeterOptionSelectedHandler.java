/*
 * Turns a chosen option into an UpdateMeterLocation action and dispatches it to the configuration
 * dispatcher.
 */
package com.norvezo.syvivik.activity.hardware;

import com.norvezo.domain.ISelectOption;
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher;
import com.norvezo.syvivik.viewmodel.configuration.UpdateMeterLocation;

import kotlin.Unit;
import kotlin.text.StringsKt;

public final class MeterOptionSelectedHandler implements kotlin.jvm.functions.Function1<ISelectOption, Unit> {
    public final ConfigurationDispatcher viewModel;

    public MeterOptionSelectedHandler(ConfigurationDispatcher viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(ISelectOption option) {
        String selectionId = option != null ? option.getSelectionId() : null;
        // The selection id is parsed as an integer: "12" gives 12, while a non-numeric id, a null
        // id or a null option each give a null location.
        this.viewModel.dispatch(new UpdateMeterLocation(selectionId != null ? StringsKt.toIntOrNull(selectionId) : null));
        return Unit.INSTANCE;
    }
}
