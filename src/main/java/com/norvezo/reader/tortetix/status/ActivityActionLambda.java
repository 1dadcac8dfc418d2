/*
 * Function0 whose classId picks the action: 0 calls TorteTixStatusActivity.finishActivity on the
 * owner and returns its result, and any other id invokes the owner as a Function1 with an empty
 * string and returns Unit.
 */
package com.norvezo.reader.tortetix.status;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActivityActionLambda implements Function0 {
    public final int classId;
    public final Object owner;

    public ActivityActionLambda(Object obj, int i) {
        this.classId = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return TorteTixStatusActivity.finishActivity((TorteTixStatusActivity) this.owner);
            default:
                ((Function1) this.owner).invoke("");
                return Unit.INSTANCE;
        }
    }
}
