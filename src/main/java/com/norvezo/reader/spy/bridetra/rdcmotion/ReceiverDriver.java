package com.norvezo.reader.spy.bridetra.rdcmotion;

/**
 * Receiver operations used by the Izar spy.
 */
public abstract class ReceiverDriver {
    /**
     * Subclasses supply start, stop, poll and status; no state is held here.
     */
    public abstract String getReceiverStatus();
    public abstract void startReceiver(String configName);
    public abstract void stopReceiver();
    public abstract String pollReceiver();
}
