/*
 * Dispatches the current text of a Compose State as one of two form content actions on the meter
 * reading controller. Kind 0 builds ModifySpecialInstruction, and every other value builds
 * ModifySafeguardNotice.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.runtime.State;
import com.norvezo.syvivik.viewmodel.MeterReadingController;
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TextActionDispatcher implements Function0 {
    // Selects which text action this callback dispatches
    public final int kind;
    public final MeterReadingController viewModel;
    public final State textState;

    public TextActionDispatcher(MeterReadingController meterReadingController, State textState, int kind) {
        this.kind = kind;
        this.viewModel = meterReadingController;
        this.textState = textState;
    }

    @Override
    public final Object invoke() {

        switch (kind) {
            case 0:
                MeterReadingController meterReadingController = this.viewModel;
                // The State is read at invoke time, so the action carries the text as it is when
                // the callback runs, not when it was created; the value is cast to String, and a
                // null passes through.
                SyviVikAction.FormContentAction.ModifySpecialInstruction modifySpecialInstruction = new SyviVikAction.FormContentAction.ModifySpecialInstruction((String) this.textState.getValue());
                meterReadingController.asynchronouslyDispatch(modifySpecialInstruction);
                return Unit.INSTANCE;
            // Covers every kind other than 0, such as 1 or -5.
            default:
                MeterReadingController meterReadingController2 = this.viewModel;
                SyviVikAction.FormContentAction.ModifySafeguardNotice modifySafeguardNotice = new SyviVikAction.FormContentAction.ModifySafeguardNotice((String) this.textState.getValue());
                meterReadingController2.asynchronouslyDispatch(modifySafeguardNotice);
                return Unit.INSTANCE;
        }
    }
}
