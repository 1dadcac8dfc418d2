/*
 * A no-argument action bound to an IzarSpyViewModel, where kind picks which model operation runs
 * when the callback fires.
 */
package com.norvezo.reader.spy.bridetra.rdcmotion;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class RdcMotionActions implements Function0 {
    public final int kind;
    public final IzarSpyViewModel model;

    public RdcMotionActions(IzarSpyViewModel izarSpyViewModel, int kind) {
        this.kind = kind;
        this.model = izarSpyViewModel;
    }

    @Override // functions.ActionCallback
    public final Object invoke() {
        // 0 starts reading, 1 forces a stop, and any other value clears the model; each returns
        // Unit.
        switch (this.kind) {
            case 0:
                this.model.startReading();
                return Unit.INSTANCE;
            case 1:
                this.model.forceStop();
                return Unit.INSTANCE;
            default:
                this.model.clear();
                return Unit.INSTANCE;
        }
    }
}
