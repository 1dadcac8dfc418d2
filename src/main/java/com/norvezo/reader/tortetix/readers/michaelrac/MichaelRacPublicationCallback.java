/*
 * Two-argument callback that forwards a BackgroundReadMidEvent and its
 * BackgroundReadPublicationType to publishReadEvent on
 * BackgroundMichaelRacReader$startListening$1. The call also passes the scope and reader captured
 * at construction, and returns that helper's result as is.
 */
package com.norvezo.reader.tortetix.readers.michaelrac;

import meltafen.BackgroundReadMidEvent;

import com.norvezo.reader.tortetix.events.BackgroundReadPublicationType;
import com.norvezo.reader.tortetix.runtime.TorteTixWorkerScope;

import functions.SuspendFunction2;

public final class MichaelRacPublicationCallback implements SuspendFunction2 {
    public final TorteTixWorkerScope scope;
    public final BackgroundMichaelRacReader reader;

    public MichaelRacPublicationCallback(BackgroundMichaelRacReader reader, TorteTixWorkerScope scope) {
        this.scope = scope;
        this.reader = reader;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Arguments must arrive as event first and type second; a swapped or wrongly typed
        // argument throws ClassCastException, while null passes the casts unchanged.
        BackgroundReadMidEvent midEvent = (BackgroundReadMidEvent) p0;
        BackgroundReadPublicationType type = (BackgroundReadPublicationType) p1;
        return BackgroundMichaelRacReader$startListening$1.publishReadEvent(
            scope,
            reader,
            midEvent,
            type
        );
    }
}
