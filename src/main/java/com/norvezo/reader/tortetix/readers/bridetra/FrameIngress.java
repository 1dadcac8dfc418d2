/*
 * Declares a frame source whose start and stop are Kotlin suspend functions; received FrameItem
 * values are read from the items channel.
 */
package com.norvezo.reader.tortetix.readers.bridetra;

import com.norvezo.reader.db.model.TransponderType;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.channels.ReceiveChannel;

public interface FrameIngress {
    /**
     * Shared factory: a non-null frame source yields the source-backed ingress, null yields the
     * SDK ingress.
     */
    public static final IzarFrameSourceIngressFactory Companion = IzarFrameSourceIngressFactory.instance;

    void drainItems();

    ReceiveChannel<FrameItem> getItems();

    boolean isReceiving();

    Object start(String str, TransponderType transponderType, Continuation<? super Unit> continuation);

    Object stop(Continuation<? super Unit> continuation);
}
