/*
 * Wraps one of two reading actions as a Kotlin no-argument function, so it can be passed wherever
 * a Function0 callback is expected. invoke always returns Unit.
 */
package com.norvezo.reader.screens.garsarel.garsarel;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ReadOrSkipAction implements Function0 {
    public final int actionId;
    public final ReadButtonModel readButtonModel;

    public ReadOrSkipAction(ReadButtonModel readButtonModel, int actionId) {
        this.actionId = actionId;
        this.readButtonModel = readButtonModel;
    }

    @Override
    public final Object invoke() {
        // 0 stores the read or skip, any other id stores a group skip
        switch (this.actionId) {
            case 0:
                // processReading is null until ReadButtonModel.populate runs, so calling invoke
                // before then throws NullPointerException.
                this.readButtonModel.processReading.storeReadOrSkip(true);
                return Unit.INSTANCE;
            default:
                this.readButtonModel.processReading.storeGroupSkip();
                return Unit.INSTANCE;
        }
    }
}
