/*
 * Wraps one received byte payload with its timestamp, sender id, an optional uncut form of the
 * data and an optional question. The shorter constructors chain to the four-argument one. They
 * default the sender id to 0, the time to System.currentTimeMillis() and uncutData to null.
 */
package com.bridetra.metering.izar.module.common.api.v1r0.communication;

public final class ReceiveData {

    private final byte[] data;
    private final long time;

    private int senderID;
    private byte[] question;
    private final byte[] uncutData;

    public ReceiveData(int senderID, byte[] data, long time, byte[] uncutData) {
        super();
        this.senderID = senderID;
        // data is cloned here and again in getData, so neither the caller's array nor a returned
        // array can change the stored bytes. uncutData is kept as the passed reference and cloned
        // only when it is read.
        this.data = data != null ? data.clone() : null;
        this.time = time;
        this.uncutData = uncutData;
    }

    public ReceiveData(int senderID, byte[] data, long time) {
        this(senderID, data, time, null);
    }

    public ReceiveData(byte[] data, long time) {
        this(0, data, time);

    }

    public ReceiveData(byte[] data) {
        this(0, data, System.currentTimeMillis());
    }

    public ReceiveData(byte[] data, byte[] uncutData) {
        this(0, data, System.currentTimeMillis(), uncutData);
    }


    public final byte[] getData() {
        return this.data == null ? null : this.data.clone();
    }

    public final byte[] getQuestion() {
        return this.question == null ? null : this.question.clone();
    }

    public final int getSenderID() {
        return this.senderID;
    }

    public final long getTime() {
        return this.time;
    }

    public final byte[] getUncutData() {
        return this.uncutData == null ? null : this.uncutData.clone();
    }

    /**
     * question is cloned both on set and on get, and a null value stays null.
     */
    public final void setQuestion(byte[] question) {
        this.question = question == null ? null : question.clone();
    }

    public final void setSenderID(int senderID) {
        this.senderID = senderID;
    }
}
