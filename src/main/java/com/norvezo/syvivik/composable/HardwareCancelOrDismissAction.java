/*
 * Click handler for two hardware replacement menu items that either cancels a running operation or
 * requests a new one, then runs a callback. Index 0 works with GarraLinType.ReplaceMeter and
 * RequestMeterReplacement, and any other index works with ReplaceMiu and RequestNewMiu. The
 * enabled flag chooses cancel when true and request when false.
 */
package com.norvezo.syvivik.composable;

import com.norvezo.syvivik.viewmodel.syvivik.GarraLinType;
import com.norvezo.syvivik.viewmodel.syvivik.MeterReadingState;
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction;
import com.norvezo.syvivik.viewmodel.syvivik.RequestMeterReplacement;
import com.norvezo.syvivik.viewmodel.syvivik.RequestNewMiu;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HardwareCancelOrDismissAction implements Function0 {
    public final int actionIndex;
    /**
     * Frozen at construction, so a change in this flag needs a new handler instance for the choice
     * between cancel and request to follow it.
     */
    public final boolean enabled;
    public final MeterReadingState state;
    public final Function0 callback;

    public HardwareCancelOrDismissAction(boolean z, MeterReadingState meterReadingState, Function0 clickAction, int i) {
        this.actionIndex = i;
        this.enabled = z;
        this.state = meterReadingState;
        this.callback = clickAction;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.actionIndex) {
            case 0:
                if (this.enabled) {
                    // The cancel action is built fresh per call, and the two branches differ only
                    // in the GarraLinType they pass.
                    this.state.dispatchSyviVikAction(new SyviVikAction.CancelHardwareOperation(null, GarraLinType.ReplaceMeter, 1, null));
                } else {
                    this.state.dispatchSyviVikAction(RequestMeterReplacement.INSTANCE);
                }
                // Runs in both the cancel and request cases, always after the dispatch.
                this.callback.invoke();
                return Unit.INSTANCE;
            default:
                if (this.enabled) {
                    this.state.dispatchSyviVikAction(new SyviVikAction.CancelHardwareOperation(null, GarraLinType.ReplaceMiu, 1, null));
                } else {
                    this.state.dispatchSyviVikAction(RequestNewMiu.INSTANCE);
                }
                this.callback.invoke();
                return Unit.INSTANCE;
        }
    }
}
