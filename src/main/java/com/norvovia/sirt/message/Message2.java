/*
 * Base for outgoing messages, holding the routing and metadata fields that the ChainedRequest
 * getters expose. Channel and ackRequested are fixed by the subclass constructor. Address,
 * repeaters, label, repeat count and encryption are set afterwards through the final setters,
 * which CommandBuilder.build() calls. Subclasses supply only the payload through encode().
 */
package com.norvovia.sirt.message;

import com.norvovia.sirt.pam.enums.Channel2;

import java.util.Collections;
import java.util.List;

public abstract class Message2 implements ChainedRequest {

    private int address;

    private List<Integer> repeaters;

    private String label;
    /**
     * Left at 0 unless set; CommandBuilder passes its own default of -1.
     */
    private int repeatCount;

    private Channel2 channel;

    private boolean ackRequested;

    private boolean encrypted;

    public final void setEncrypted(final boolean encrypted) {
        this.encrypted = encrypted;
    }

    public final void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public final void setAddress(int address) {
        this.address = address;
    }

    public final void setRepeaters(List<Integer> repeaters) {
        // Stores the given list reference as is; a null here makes getRepeaters return null.
        this.repeaters = repeaters;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public Message2(final Channel2 channel, final boolean ackRequested, final boolean encrypted) {
        this.channel = channel;
        this.ackRequested = ackRequested;
        this.encrypted = encrypted;

        // Starts as an immutable empty list, so getRepeaters is non-null before any setter runs.
        this.repeaters = Collections.emptyList();
    }

    @Override
    public final int getAddress() {
        return address;
    }

    @Override
    public final Channel2 getChannel() {
        return channel;
    }

    @Override
    public final boolean isAckRequested() {
        return ackRequested;
    }

    @Override
    public final boolean isEncrypted() {
        return encrypted;
    }

    @Override
    public final List<Integer> getRepeaters() {
        return repeaters;
    }

    @Override
    public final String getLabel() {
        return label;
    }

    @Override
    public final int getRepeatCount() {
        return repeatCount;
    }
}
