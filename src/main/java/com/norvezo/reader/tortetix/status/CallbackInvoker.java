/*
 * Binds a callback to one transponder status row so the call can run later as a no-argument
 * function returning Unit.
 */
package com.norvezo.reader.tortetix.status;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackInvoker implements Function0 {
    public final int caseIndex;
    public final Function1 callback;
    public final TorteTixTransponderStatusRow item;

    public CallbackInvoker(Function1 callback, TorteTixTransponderStatusRow item, int caseIndex) {
        super();

        this.caseIndex = caseIndex;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public Object invoke() {
        // Both branches pass the stored row to the callback, so caseIndex never changes what
        // happens.
        switch (caseIndex) {
            case 0: {
                callback.invoke(item);
                return Unit.INSTANCE;
            }
            default: {
                callback.invoke(item);
                return Unit.INSTANCE;
            }
        }
    }
}
