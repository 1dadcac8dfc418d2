/*
 * Builds the five-byte timestamp command 0x32. Its payload is a 4-byte seconds value converted by
 * TelegramUtils.toSecondsSince2000 from a millisecond time. That time is either the stored
 * timestamp or, with useSendTime, the clock read at encode time. The nested builder offers only
 * enableSendTime(), and validate() rejects a build without it. It also rejects a build that
 * combines send time with a non-empty repeater list.
 */
package com.norvovia.sirt.message;

import com.norvovia.sirt.builder.CommandBuilder;
import com.norvovia.sirt.pam.enums.Channel2;
import com.norvovia.sirt.pam.exception.InvalidPamParameterException;
import com.norvovia.sirt.pam.exception.MissingPamParameterException;
import com.norvovia.sirt.util.TelegramUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import org.joda.time.DateTimeUtils;

/**
 * Timestamp command 0x32
 */
public final class TimestampMessage extends Message2 {

    public TimestampMessage() {
        this(false);
    }

    /**
     * Channel ONE and no encryption at construction; only the acknowledgement flag is chosen by
     * the caller.
     */
    public TimestampMessage(boolean ackRequested) {
        super(Channel2.ONE, ackRequested, false);
    }

    /**
     * Millisecond time, 0 if never set; it is ignored when useSendTime is true.
     */
    private long timestamp;

    /**
     * in case for useSendTime preset timestamp will be ignored and
     * instead the current time at encoding will be used
     */
    private boolean useSendTime;

    public void setTimestamp(final long time) {
        this.timestamp = time;
    }

    public void setUseSendTime(final boolean use) {
        this.useSendTime = use;
    }

    @Override
    public byte[] encode() {
        //length = 1byte (CMD) + 4bytes (timestamp)
        ByteBuffer bb = ByteBuffer.allocate(1 + 4);

        //0x32
        bb.put((byte) 0x32);

        long encodeTime = timestamp;

        if (useSendTime) {
            // The clock is read on every encode() call, so encoding the same message twice can
            // yield different seconds values.
            encodeTime = DateTimeUtils.currentTimeMillis();
        }

        // ByteBuffer defaults to big-endian, so the seconds value is written most significant byte
        // first.
        bb.putInt(TelegramUtils.toSecondsSince2000(encodeTime));

        ((Buffer) bb).flip();
        return bb.array();
    }

    public boolean isUseSendTime() {
        return useSendTime;
    }

    public final static class TimestampMessageBuilder extends CommandBuilder<TimestampMessage, TimestampMessageBuilder> {

        private boolean useSendTime;

        // set default values
        public TimestampMessageBuilder() {
            this.useSendTime = false;
        }

        @Override
        public TimestampMessageBuilder self() {
            return this;
        }

        public TimestampMessageBuilder enableSendTime() {
            this.useSendTime = true;
            return this;
        }

        @Override
        public void configure(TimestampMessage command) {
            command.setUseSendTime(useSendTime);

            if (!useSendTime) {
                // no timestamp is held by this builder
                throw new NullPointerException();
            }
        }

        @Override
        public void validate() {
            // This builder has no timestamp setter, so enableSendTime() must be called before
            // build().
            if(!this.useSendTime){
                throw new MissingPamParameterException("missing timestamp or useSendTime");
            }

            // repeaters is the inherited list, empty by default; any non-empty list is refused
            // together with send time.
            if(this.useSendTime &&
                    repeaters != null &&  repeaters.size() > 0) {
                throw new InvalidPamParameterException("Repeaters are not supported when using 'UseSendTime'");
            }
        }

        @Override
        public TimestampMessage createCommand() {
            return new TimestampMessage();
        }
    }
}
