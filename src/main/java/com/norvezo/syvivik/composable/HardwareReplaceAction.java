/*
 * Click handler that works on meter replacement when caseIndex is 0 and on the ReplaceMiu path for
 * any other index. When cancelOperation is set it dispatches a CancelHardwareOperation carrying
 * the matching GarraLinType. Otherwise it dispatches the matching request singleton. In every path
 * onDone runs afterwards and Unit is returned.
 */
package com.norvezo.syvivik.composable;

import com.norvezo.syvivik.viewmodel.syvivik.GarraLinType;
import com.norvezo.syvivik.viewmodel.syvivik.MeterReadingState;
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction;
import com.norvezo.syvivik.viewmodel.syvivik.RequestMeterReplacement;
import com.norvezo.syvivik.viewmodel.syvivik.RequestNewMiu;

public final class HardwareReplaceAction implements kotlin.jvm.functions.Function0 {
    public final int caseIndex;
    public final boolean cancelOperation;
    public final MeterReadingState state;
    public final kotlin.jvm.functions.Function0 onDone;

    public HardwareReplaceAction(boolean cancelOperation, MeterReadingState state, kotlin.jvm.functions.Function0 onDone, int caseIndex) {
        this.caseIndex = caseIndex;
        this.cancelOperation = cancelOperation;
        this.state = state;
        this.onDone = onDone;
    }

    // Either cancels the running hardware operation or requests a replacement, then runs the callback
    @Override
    public final Object invoke() {
        // Only 0 selects the meter path. Every other caseIndex, including negative values, falls
        // into the ReplaceMiu branch.
        switch (this.caseIndex) {
            case 0:
                if (this.cancelOperation) {
                    this.state.dispatchSyviVikAction(new SyviVikAction.CancelHardwareOperation(null, GarraLinType.ReplaceMeter, 1, null));
                } else {
                    this.state.dispatchSyviVikAction(RequestMeterReplacement.INSTANCE);
                }
                // onDone runs only after dispatchSyviVikAction returns. If the dispatch throws,
                // the callback is skipped.
                this.onDone.invoke();
                return kotlin.Unit.INSTANCE;
            default:
                if (this.cancelOperation) {
                    this.state.dispatchSyviVikAction(new SyviVikAction.CancelHardwareOperation(null, GarraLinType.ReplaceMiu, 1, null));
                } else {
                    this.state.dispatchSyviVikAction(RequestNewMiu.INSTANCE);
                }
                this.onDone.invoke();
                return kotlin.Unit.INSTANCE;
        }
    }
}
