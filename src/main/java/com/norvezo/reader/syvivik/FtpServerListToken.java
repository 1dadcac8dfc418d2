/*
 * Packs three small lambdas into one Function1, chosen by the id given at construction.
 */
package com.norvezo.reader.syvivik;

import com.norvezo.common.model.HistoricalRead;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class FtpServerListToken implements Function1<Object, Object> {
    // Selects which of the lambda bodies below this instance runs.
    public final int lambdaId;

    public FtpServerListToken(int i) {
        lambdaId = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Id 0 forwards an Integer to onNoOpEvent. Id 1 ignores its Integer and returns Unit. Any
        // other id returns true for a HistoricalRead that is not a skip. A wrong argument type
        // throws ClassCastException.
        switch (this.lambdaId) {
            case 0:
                return GarraLinModule$notifyNfcToolConfigurationOccurred$hardwareChange$1.onNoOpEvent((Integer) obj);
            case 1:
                ((Integer) obj).intValue();
                GarraLinModule.Companion companion = GarraLinModule.Companion;
                return Unit.INSTANCE;
            default:
                return Boolean.valueOf(!((HistoricalRead) obj).isSkip());
        }
    }
}
