/*
 * Holds the fields every command shares: frame type, timestamp and acknowledgement flags, a
 * sequence number, label, repeat count and repeater list, and exposes them through the Telegram2
 * accessors. The constructor fixes the frame and the two flags, and the setters let a builder fill
 * in the rest after construction. Subclasses add their payload through getData.
 */
package com.norvovia.sirt.command.impl;

import com.norvovia.sirt.command.type.FrameType;

import java.util.Collections;
import java.util.List;

/**
 * This class defines a set of the common parameters for all derived command.
 */
public abstract class BaseCommand implements Telegram2 {
    private int sequenceNumber;
    private String label;
    private int repeatCount;
    private FrameType frame;
    private boolean timestampEnabled;
    private boolean ackRequired;
    private List<Integer> repeaters;

    public BaseCommand(FrameType frame, boolean timestampEnabled, boolean ackRequired) {
        this.frame = frame;
        this.timestampEnabled = timestampEnabled;
        this.ackRequired = ackRequired;
        // The default list is immutable, so callers that need to change repeaters must pass their
        // own list through setRepeaters.
        this.repeaters = Collections.emptyList();
    }

    @Override
    public final boolean isSuccess() {
        // Reports the timestamp flag given to the constructor; for TimeSyncCommand this is its
        // useSendTime value.
        return timestampEnabled;
    }

    @Override
    public final List<Integer> getValues() {
        // Returns the stored list reference, so changes to the list passed to setRepeaters show
        // through here.
        return repeaters;
    }

    @Override
    public final int getCount() {
        // Returns the sequence number, which CommandBuilder.build sets from the SRF address.
        return sequenceNumber;
    }

    @Override
    public final FrameType getFrame() {
        return frame;
    }

    @Override
    public final boolean isAckRequired() {
        return ackRequired;
    }

    @Override
    public final String getLabel() {
        return label;
    }

    @Override
    public final int getRepeatCount() {
        return repeatCount;
    }

    public final void setAckRequired(boolean ackRequired) {
        this.ackRequired = ackRequired;
    }

    public final void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public final void setSequenceNumber(int sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    public final void setRepeaters(List<Integer> repeaters) {
        this.repeaters = repeaters;
    }

    public final void setLabel(String label) {
        this.label = label;
    }
}
