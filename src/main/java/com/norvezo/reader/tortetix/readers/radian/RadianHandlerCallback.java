/*
 * Wraps one of three static helpers on the reader-failure path as an Action bound to a
 * BackgroundRadianReader. The kind given at construction picks the helper.
 */
package com.norvezo.reader.tortetix.readers.radian;

import functions.Action;

public final class RadianHandlerCallback implements Action {
    public final int kind;
    public final BackgroundRadianReader reader;

    public RadianHandlerCallback(BackgroundRadianReader backgroundRadianReader, int i) {
        this.kind = i;
        this.reader = backgroundRadianReader;
    }

    // Dispatches to the failure-handling callback selected by kind.
    @Override
    public final Object invoke() {
        int i = this.kind;
        BackgroundRadianReader backgroundRadianReader = this.reader;
        // 0 runs clearRequest, 1 markFailed; any other kind, e.g. 2 or 7, runs scheduleRetry.
        switch (i) {
            case 0:
                return BackgroundRadianReader$handleReaderFailure$2.clearRequest(backgroundRadianReader);
            case 1:
                return BackgroundRadianReader$handleReaderFailure$2.markFailed(backgroundRadianReader);
            default:
                return BackgroundRadianReader$handleReaderFailure$2.scheduleRetry(backgroundRadianReader);
        }
    }
}
