/*
 * Callback that picks one of two MeterReadingState handlers by a fixed kind code and returns that
 * handler's result on invoke.
 */
package com.norvezo.syvivik.viewmodel.syvivik;

import callbacks.ActionCallback;

public final class MeterReadingStateInvoker implements ActionCallback {
    public final int kind;
    public final MeterReadingState state;

    public MeterReadingStateInvoker(MeterReadingState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // kind 0 takes the first handler. Every other value, including negatives, falls to the
        // second.
        switch (kind) {
            case 0:
                return MeterReadingState$dispatchSyviVikAction$21.forState(state);
            default:
                return MeterReadingState$dispatchSyviVikAction$22.forState(state);
        }
    }
}
