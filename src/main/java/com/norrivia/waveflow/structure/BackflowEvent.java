/*
 * Decodes one backflow event record from a byte array into a meter number, a volume, two durations
 * and two dates, using Conversion.fromBytes for each six-byte date.
 */
package com.norrivia.waveflow.structure;

import com.norrivia.waveflow.utils.Conversion;

import java.nio.ByteBuffer;
import java.util.Date;

/**
 * Contains information on one of the backflow events
 */
public class BackflowEvent {

    // -- Fields -- //

    private final int meterNumber;
    private final int volume;
    private final int detectionDuration;
    private final int backflowDuration;
    private final Date detectionDate;
    private final Date detectionEndDate;

    public BackflowEvent(byte[] buffer) {
        ByteBuffer wrapper = ByteBuffer.wrap(buffer);
        this.meterNumber = wrapper.get();
        // Volume and both durations are masked to unsigned 16-bit values, so 0xFFFF gives 65535.
        this.volume = wrapper.getShort() & 0xFFFF;
        // The mark saves offset 3 so that reset can return there after the duration reads. Both
        // dates then come from offsets 3 to 14, so the buffer must hold at least 15 bytes or get
        // throws BufferUnderflowException.
        wrapper.mark();
        this.detectionDuration = wrapper.getShort() & 0xFFFF;
        this.backflowDuration = wrapper.getShort() & 0xFFFF;
        // The dates are read again from the position right after the volume
        wrapper.reset();
        byte[] dateBuffer = new byte[6];
        wrapper.get(dateBuffer);
        this.detectionDate = Conversion.fromBytes(dateBuffer);
        wrapper.get(dateBuffer);
        this.detectionEndDate = Conversion.fromBytes(dateBuffer);
    }

    // -- Other methods -- //

    @Override
    public String toString() {
        return "BackflowEvent{" +
                "meterNumber=" + meterNumber +
                ", volume=" + volume +
                ", detectionDate=" + detectionDate +
                ", detectionEndDate=" + detectionEndDate +
                ", detectionDuration=" + detectionDuration +
                ", backflowDuration=" + backflowDuration +
                '}';
    }
}
