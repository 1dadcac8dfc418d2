/*
 * Wraps one of three IzarSpyViewModel calls as a no-argument action, chosen by kind at
 * construction.
 */
package com.norvezo.reader.spy.bridetra.rdcmotion;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Start, force-stop or clear action on the spy view model, selected by kind.
 */
public final class SpyControlAction implements Function0 {
    public final int kind;
    public final IzarSpyViewModel spyVm;

    public SpyControlAction(IzarSpyViewModel izarSpyViewModel, int kind) {
        this.kind = kind;
        this.spyVm = izarSpyViewModel;
    }

    @Override
    public final Object invoke() {
        // Kind 0 starts reading and kind 1 force-stops; every other value, such as 2 or -1,
        // clears, so an unexpected kind never throws here.
        switch (this.kind) {
            case 0:
                this.spyVm.startReading();
                return Unit.INSTANCE;
            case 1:
                this.spyVm.forceStop();
                return Unit.INSTANCE;
            default:
                this.spyVm.clear();
                return Unit.INSTANCE;
        }
    }
}
