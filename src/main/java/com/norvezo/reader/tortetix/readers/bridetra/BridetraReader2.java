/*
 * Contract for a Bridetra reader whose start(address, transponderType) and stop are suspending
 * calls that take a Continuation and return either a result or a suspension marker. Received
 * BridetraReadItem values are consumed from the getItems channel.
 */
package com.norvezo.reader.tortetix.readers.bridetra;

import com.norvezo.reader.db.model.TransponderType;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.channels.ReceiveChannel;

/**
 * Access to a Bridetra reader, receiving {@link BridetraReadItem}.
 */
public interface BridetraReader2 {

    IngressFactory Companion = IngressFactory.INSTANCE;

    boolean isReceiving();

    ReceiveChannel<BridetraReadItem> getItems();

    void drainItems();

    Object start(String address, TransponderType transponderType, Continuation<? super Unit> continuation);

    Object stop(Continuation<? super Unit> continuation);
}
