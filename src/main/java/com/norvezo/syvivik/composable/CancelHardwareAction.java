/*
 * A zero-argument callback that either cancels a running hardware operation or starts a
 * replacement, then runs the caller's completion callback. Variant 0 uses ReplaceMeter and every
 * other value uses ReplaceMiu. Whether it cancels or starts depends on operationInProgress, which
 * is captured at construction and not read again when the callback runs.
 */
package com.norvezo.syvivik.composable;

import com.norvezo.syvivik.viewmodel.syvivik.GarraLinType;
import com.norvezo.syvivik.viewmodel.syvivik.MeterReadingState;
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction;
import com.norvezo.syvivik.viewmodel.syvivik.ReplaceMeterAction;
import com.norvezo.syvivik.viewmodel.syvivik.ReplaceMiuAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CancelHardwareAction implements Function0 {

    /**
     * Only 0 selects the meter path; values such as 1, 7 or -1 all take the default branch.
     */
    public final int variant;
    public final boolean operationInProgress;
    public final MeterReadingState state;
    public final Function0 onDone;

    public CancelHardwareAction(boolean operationInProgress, MeterReadingState meterReadingState, Function0 action, int variant) {
        this.variant = variant;
        this.operationInProgress = operationInProgress;
        this.state = meterReadingState;
        this.onDone = action;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                boolean inProgress = this.operationInProgress;
                MeterReadingState it = this.state;
                Function0 onDone = this.onDone;
                // While an operation runs, the code sends a CancelHardwareOperation tagged with
                // the matching GarraLinType instead of the replace action.
                if (inProgress) {
                    it.dispatchSyviVikAction(new SyviVikAction.CancelHardwareOperation(null, GarraLinType.ReplaceMeter, 1, null));
                } else {
                    it.dispatchSyviVikAction(ReplaceMeterAction.INSTANCE);
                }
                // This runs after the dispatch in both cases, so the completion callback never
                // comes before the action.
                onDone.invoke();
                return Unit.INSTANCE;
            default:
                boolean inProgress2 = this.operationInProgress;
                MeterReadingState it2 = this.state;
                Function0 onDone2 = this.onDone;
                if (inProgress2) {
                    it2.dispatchSyviVikAction(new SyviVikAction.CancelHardwareOperation(null, GarraLinType.ReplaceMiu, 1, null));
                } else {
                    it2.dispatchSyviVikAction(ReplaceMiuAction.INSTANCE);
                }
                onDone2.invoke();
                return Unit.INSTANCE;
        }
    }
}
