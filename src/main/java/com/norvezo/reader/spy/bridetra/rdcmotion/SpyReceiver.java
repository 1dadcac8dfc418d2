/*
 * Abstract contract for a receiver that is started against an address string, polled for text,
 * queried for status and stopped.
 */
package com.norvezo.reader.spy.bridetra.rdcmotion;

public abstract class SpyReceiver {
    public static final int $stable = 8;

    public abstract String getReceiverStatus();

    public abstract String pollReceiver();

    public abstract void startReceiver(String address);

    public abstract void stopReceiver();
}
