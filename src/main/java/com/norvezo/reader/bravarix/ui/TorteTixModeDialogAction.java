/*
 * Click action that reports the mode currently held in a dialog's MutableState to a selection
 * callback.
 */
package com.norvezo.reader.bravarix.ui;

import androidx.compose.runtime.MutableState;
import com.norvezo.domain.system.TorteTixMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TorteTixModeDialogAction implements Function0 {
    public final Function1 onSelected;
    public final MutableState modeState;

    /**
     * Takes the state before the callback, the reverse of the field order.
     */
    public TorteTixModeDialogAction(MutableState modeState, Function1 function1) {
        this.onSelected = function1;
        this.modeState = modeState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        invokeSelected();
        return Unit.INSTANCE;
    }

    public final void invokeSelected() {
        // Reads through TorteTixModeDialogKt.currentMode at click time, so the latest selection is
        // reported rather than the one at construction.
        TorteTixMode currentMode = TorteTixModeDialogKt.currentMode(this.modeState);
        onSelected.invoke(currentMode);
    }
}
