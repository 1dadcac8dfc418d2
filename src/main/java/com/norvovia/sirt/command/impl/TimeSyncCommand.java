/*
 * Builds a five-byte time sync command: an opcode byte followed by a four-byte value from
 * SirtUtil.millisToSirtTime. The time is read from the clock when getData runs if useSendTime is
 * set, and otherwise comes from the stored timestamp. The builder's validate passes only when
 * enableUseSendTime was called and no repeaters are set, so every built command takes the
 * send-time path.
 */
package com.norvovia.sirt.command.impl;

import com.norvovia.sirt.command.builder.CommandBuilder;
import com.norvovia.sirt.pam.exception.InvalidPamParameterException;
import com.norvovia.sirt.pam.exception.MissingPamParameterException;
import com.norvovia.sirt.command.type.FrameType;
import com.norvovia.sirt.util.SirtUtil;

import java.nio.ByteBuffer;

import org.joda.time.DateTimeUtils;

/**
 * Command that sends a timestamp, either a given one or the time of sending.
 */
public final class TimeSyncCommand extends BaseCommand {

    private long timestamp;
    private boolean useSendTime;

    public TimeSyncCommand() {
        this(false);
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public final void setUseSendTime(boolean useSendTime) {
        this.useSendTime = useSendTime;
    }

    @Override
    public final byte[] getData() {
        ByteBuffer buffer = ByteBuffer.allocate(5);
        buffer.put((byte) 0x32);
        // The clock is read at serialisation, so two getData calls can give different bytes, and
        // Joda's DateTimeUtils lets tests fix the current time. putInt writes big-endian,
        // ByteBuffer's default order.
        buffer.putInt(SirtUtil.millisToSirtTime(useSendTime ? DateTimeUtils.currentTimeMillis() : timestamp));
        buffer.flip();
        return buffer.array();
    }

    public final boolean isUseSendTime() {
        return this.useSendTime;
    }

    public TimeSyncCommand(boolean useSendTime) {
        // Passes useSendTime as the timestamp flag, so isSuccess reports it.
        super(FrameType.ONE, useSendTime, false);
    }

    public static final class TimeSyncCommandBuilder extends CommandBuilder<TimeSyncCommand, TimeSyncCommandBuilder> {

        private boolean useSendTime = false;

        @Override
        public final TimeSyncCommandBuilder self() {
            return this;
        }

        @Override
        public final void validate() {
            // The builder has no timestamp setter, so enableUseSendTime is the only way to pass
            // this check.
            if (!useSendTime) {
                throw new MissingPamParameterException("missing timestamp or useSendTime");
            }
            // The repeaters field is inherited from CommandBuilder and is empty by default.
            if (useSendTime && (repeaters != null) && (repeaters.size() > 0)) {
                throw new InvalidPamParameterException("Repeaters are not supported when using 'UseSendTime'");
            }
        }

        @Override
        public final TimeSyncCommand createCommand() {
            return new TimeSyncCommand(useSendTime);
        }

        @Override
        public final void apply(TimeSyncCommand command) {
            // Repeats the flag that the constructor already received as the timestamp flag.
            command.setUseSendTime(useSendTime);
            if (!useSendTime) {
                throw null;
            }
        }

        public final TimeSyncCommandBuilder enableUseSendTime() {
            useSendTime = true;
            return this;
        }
    }
}
